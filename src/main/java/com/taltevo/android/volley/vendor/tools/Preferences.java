/*
 * Reads and writes the backend address in a private preferences file. The stored value falls back
 * to a string resource. Content uploads use the same address, and the token lookup is delegated to
 * LocalPreferences.
 */
package com.taltevo.android.volley.vendor.tools;

import android.content.Context;
import android.content.SharedPreferences;

import com.taltevo.android.R;
import com.taltevo.android.preferences.LocalPreferences;

/**
 * Settings of the REST layer: the backend's address.
 */
public class Preferences {
    private static final String NAME = "rest";
    private static final String KEY_REST_SERVER = "rest_server";

    /**
     * The application context is used so the lookup does not keep a reference to an activity.
     */
    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static String getRestServer(Context context) {
        // The resource default is used only when no server has been saved.
        return prefs(context).getString(KEY_REST_SERVER, context.getString(R.string.rest_server));
    }

    public static void setRestServer(Context context, String server) {
        // apply writes to disk in the background; the new value can be read at once.
        prefs(context).edit().putString(KEY_REST_SERVER, server).apply();
    }

    /**
     * The signed-in user's token.
     */
    public static String getToken(Context context) {
        return LocalPreferences.getToken(context);
    }

    /**
     * The server uploaded files go to: the backend itself.
     */
    public static String getContentServer(Context context) {
        // Returns the REST server address, so changing it also moves uploads.
        return getRestServer(context);
    }
}
