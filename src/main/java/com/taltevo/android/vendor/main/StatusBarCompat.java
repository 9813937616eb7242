package com.taltevo.android.vendor.main;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

public class StatusBarCompat {

    /**
     * Lets the content draw under the status bar, which is transparent or else a light shade.
     */
    public static void translucentStatusBar(Activity activity, boolean hideStatusBarBackground) {
        activity.getWindow().setStatusBarColor(hideStatusBarBackground ? Color.TRANSPARENT : 0x33000000);
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }
}
