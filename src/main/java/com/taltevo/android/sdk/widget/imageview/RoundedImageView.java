/*
 * Clips drawing to a rectangle whose corners have radius StaticUtils.dpToPixel(4), rebuilt from
 * the view's width and height whenever the outline is requested, so the shape follows size
 * changes.
 */
package com.taltevo.android.sdk.widget.imageview;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.appcompat.widget.AppCompatImageView;

import com.taltevo.android.tools.StaticUtils;

/**
 * An image view with rounded corners.
 */
public class RoundedImageView extends AppCompatImageView {

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), StaticUtils.dpToPixel(4));
            }
        });
        setClipToOutline(true);
    }
}
