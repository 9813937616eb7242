/*
 * Shows short toasts from text or from a string resource; showToastShort forwards to show, so the
 * two names behave the same.
 */
package com.taltevo.android.utils.manager;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts; a null context shows nothing.
 */
public class ToastManager {

    public static void show(Context context, String msg) {
        if (context == null) {
            return;
        }
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void show(Context context, int resId) {
        if (context == null) {
            return;
        }
        // This overload lets Toast resolve the resource itself, so resId must name a string.
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    public static void showToastShort(Context context, String msg) {
        show(context, msg);
    }

    public static void showToastShort(Context context, int resId) {
        show(context, resId);
    }
}
