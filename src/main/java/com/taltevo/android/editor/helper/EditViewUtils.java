package com.taltevo.android.editor.helper;

import android.content.Context;

import com.taltevo.android.R;

public class EditViewUtils {

    /**
     * The width of one cell of an image grid of the given columns across the screen, less the
     * screen's side margins.
     */
    public static int getImageViewWidth(Context context, int columns) {
        int margin = context.getResources().getDimensionPixelSize(R.dimen.sdk_spacing_large);
        return (context.getResources().getDisplayMetrics().widthPixels - 2 * margin) / columns;
    }
}
