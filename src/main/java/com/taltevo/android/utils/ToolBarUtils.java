/*
 * Loads an icon resource and returns a tinted copy in the given colour resource, so other uses of
 * that icon keep their colour.
 */
package com.taltevo.android.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * Toolbar icons in the toolbar's colours.
 */
public class ToolBarUtils {

    public static Drawable getNavigationBackDrawable(Context context, int colorResId, int drawableResId) {
        return TintUtils.tintDrawable(ContextCompat.getDrawable(context, drawableResId), ContextCompat.getColor(context, colorResId));
    }
}
