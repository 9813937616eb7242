/*
 * Keeps the signed-in user's id and token, a JSON badge counter and free string keys in one
 * private SharedPreferences file named "local", always opened through the application context.
 * saveLogin writes the login pair, isLoggedIn reads it and offLine removes it; each write uses
 * apply, so it is saved to disk in the background while later reads already see it.
 */
package com.taltevo.android.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.messaging.BadgeCounterResponse;

/**
 * The signed-in user's state and the app's small local values. A sign-in leaves the user id and
 * the login token here; signing out clears them.
 */
public class LocalPreferences {
    private static final String NAME = "local";
    private static final String KEY_UID = "uid";
    private static final String KEY_TOKEN = "login_token";
    private static final String KEY_USER_BADGE_COUNTER = "pref_key_user_badge_counter";

    public static SharedPreferences getPref(Context context) {
        return context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void saveLogin(Context context, long uid, String token) {
        getPref(context).edit().putLong(KEY_UID, uid).putString(KEY_TOKEN, token).apply();
    }

    public static long getUid(Context context) {
        return getPref(context).getLong(KEY_UID, 0L);
    }

    public static String getToken(Context context) {
        return getPref(context).getString(KEY_TOKEN, null);
    }

    public static boolean isLoggedIn(Context context) {
        // Both values must be present: a uid of 0, the default when none is stored, counts as
        // signed out even when a token is there.
        return getUid(context) != 0L && getToken(context) != null;
    }

    public static void offLine(Context context) {
        // Removes only the login pair; the badge counter and the free string keys stay.
        getPref(context).edit().remove(KEY_UID).remove(KEY_TOKEN).apply();
    }

    /**
     * The user's badge counts, stored as JSON; null when none are stored.
     */
    public static BadgeCounterResponse getUserBadgeCounter(Context context) {
        return GsonHelper.fromJson(getPref(context).getString(KEY_USER_BADGE_COUNTER, null), BadgeCounterResponse.class);
    }

    public static String getString(Context context, String key, String defValue) {
        return getPref(context).getString(key, defValue);
    }

    /**
     * Writes to the same file as the login pair, so a key equal to "uid" or "login_token" would
     * overwrite it.
     */
    public static void saveString(Context context, String key, String value) {
        getPref(context).edit().putString(key, value).apply();
    }
}
