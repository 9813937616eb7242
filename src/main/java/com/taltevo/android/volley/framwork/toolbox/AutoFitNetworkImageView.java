/*
 * Image view that turns on adjustViewBounds at construction, so the maximum width and height set
 * through setImageMaxSize bound the picture while its aspect ratio is kept.
 */
package com.taltevo.android.volley.framwork.toolbox;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A NetworkImageView that keeps the picture's aspect within a maximum box.
 */
public class AutoFitNetworkImageView extends NetworkImageView {
    private Config mConfig;

    public AutoFitNetworkImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Android applies the max width and height only while adjustViewBounds is true.
        setAdjustViewBounds(true);
    }

    public void setConfig(Config config) {
        mConfig = config;
    }

    public void setImageMaxSize(int maxWidth, int maxHeight) {
        setMaxWidth(maxWidth);
        setMaxHeight(maxHeight);
    }
}
