/*
 * Reads a string from the app's default SharedPreferences, and returns defValue when the key is
 * not set.
 */
package com.taltevo.android.manager;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * The app's shared settings (the default preferences).
 */
public class SharedPreferenceManager {

    public static String getString(Context context, String key, String defValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, defValue);
    }
}
