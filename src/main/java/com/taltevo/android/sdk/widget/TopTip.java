/*
 * Shows param.message as a short Toast moved to the top edge. A null activity is ignored. A null
 * param throws at param.message.
 */
package com.taltevo.android.sdk.widget;

import android.app.Activity;
import android.view.Gravity;
import android.widget.Toast;

/**
 * A short notice at the top of the screen.
 */
public class TopTip {

    public static void show(Activity activity, Param param) {
        if (activity == null) {
            return;
        }
        Toast toast = Toast.makeText(activity, param.message, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.TOP, 0, 0);
        toast.show();
    }

    public static class Param {
        public String message;
    }
}
