package com.taltevo.android.imageloader;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;

/**
 * The app's image loading, on Glide.
 */
public class RequestManager {

    /**
     * Glide ties each load to the lifecycle of the screen that shows it and clears it when that
     * screen goes, so no load is kept per tag and there is nothing more to cancel here.
     */
    public static void cancelAll(Object tag) {
    }

    public static void applyPortrait(NetworkImageView view, String url) {
        Glide.with(view).load(url).into(view);
    }

    /**
     * defaultResId shows while the picture loads and when it fails.
     */
    public static void applyPortrait(NetworkImageView view, int defaultResId, String url) {
        Glide.with(view).load(url).placeholder(defaultResId).error(defaultResId).into(view);
    }

    public static void applyPortrait(ImageView view, String url) {
        Glide.with(view).load(url).into(view);
    }

    /**
     * The picture on a background colour; placeholderResId shows while it loads and when it fails.
     */
    public static void applyPortrait(ImageView view, int bgColorRes, int placeholderResId, String url) {
        view.setBackgroundResource(bgColorRes);
        Glide.with(view).load(url).placeholder(placeholderResId).error(placeholderResId).into(view);
    }
}
