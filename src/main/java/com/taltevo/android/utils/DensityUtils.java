/*
 * Converts dp and sp to pixels and reads the screen size, action bar height and status bar height
 * from the context's resources and theme, so each result follows that context's current
 * configuration.
 */
package com.taltevo.android.utils;

import android.content.Context;
import android.util.TypedValue;

public class DensityUtils {

    public static int sp2px(Context context, float sp) {
        // Adding 0.5 before the int cast rounds a non-negative result to the nearest pixel: 3 sp
        // at scaledDensity 1.5 gives 4.5 + 0.5 = 5.
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int displayWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int displayHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * The theme's action bar height, 0 when the theme sets none.
     */
    public static int getActionBarHeight(Context context) {
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(android.R.attr.actionBarSize, value, true)) {
            return TypedValue.complexToDimensionPixelSize(value.data, context.getResources().getDisplayMetrics());
        }
        return 0;
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the platform defines no such dimension, and that gives a
        // height of 0.
        return id == 0 ? 0 : context.getResources().getDimensionPixelSize(id);
    }
}
