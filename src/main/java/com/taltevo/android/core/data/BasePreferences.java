package com.taltevo.android.core.data;

import android.content.Context;

import com.taltevo.android.preferences.LocalPreferences;

/**
 * The app's stored values, read by modules that do not know the app's preference class.
 */
public class BasePreferences {

    public static String getString(Context context, String key, String defValue) {
        return LocalPreferences.getString(context, key, defValue);
    }
}
