package com.taltevo.android.developer;

import android.util.Log;

/**
 * The app's error log.
 */
public class ELog {

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
