package com.taltevo.android.sdk.widget.blurry;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * Dims the screen behind an open floating menu: the overlay frame shows a translucent shade.
 */
public class BlurUtil {
    private static final int SHADE = 0xCCFFFFFF;

    public BlurUtil(Activity activity) {
    }

    public void clickPopupWindow(Activity activity, FrameLayout popup, ImageView image) {
        image.setBackgroundColor(SHADE);
        popup.setVisibility(View.VISIBLE);
    }

    public void clickClosePopupWindow(FrameLayout popup, ImageView image) {
        popup.setVisibility(View.GONE);
    }
}
