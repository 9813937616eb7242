/*
 * Tells whether a string is null or has length zero, using Android's TextUtils.
 */
package com.taltevo.android.core.log;

import android.text.TextUtils;

public class Utils {

    public static boolean isEmpty(String str) {
        return TextUtils.isEmpty(str);
    }
}
