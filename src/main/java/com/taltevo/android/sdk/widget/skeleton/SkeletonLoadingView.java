package com.taltevo.android.sdk.widget.skeleton;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Covers a target view while its data loads: a progress spinner while loading, the target once
 * loaded, a message (tap to retry when a retry listener is given) on an error. The target's parent
 * must be a FrameLayout, where the cover is added on top of it.
 */
public class SkeletonLoadingView {
    public static final int LOADING_PROGRESS_TYPE = 0;

    public View target;
    public ProgressBar progressBar;
    public TextView tvError;

    private SkeletonLoadingView(View target) {
        this.target = target;
        ViewGroup parent = (ViewGroup) target.getParent();
        progressBar = new ProgressBar(target.getContext());
        parent.addView(progressBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        tvError = new TextView(target.getContext());
        tvError.setGravity(Gravity.CENTER);
        parent.addView(tvError, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        loadingSuccess();
    }

    public void loading() {
        show(View.INVISIBLE, View.VISIBLE, View.GONE);
    }

    public void loadingSuccess() {
        show(View.VISIBLE, View.GONE, View.GONE);
    }

    /**
     * imgRes -1: no image.
     */
    public void error(String msg, View.OnClickListener retryListener, int imgRes) {
        tvError.setText(msg);
        if (imgRes != -1) {
            tvError.setCompoundDrawablesWithIntrinsicBounds(0, imgRes, 0, 0);
        }
        tvError.setOnClickListener(retryListener);
        show(View.INVISIBLE, View.GONE, View.VISIBLE);
    }

    private void show(int target, int progress, int error) {
        this.target.setVisibility(target);
        progressBar.setVisibility(progress);
        tvError.setVisibility(error);
    }

    public static class Builder {
        private final View target;

        public Builder(View target) {
            this.target = target;
        }

        /**
         * Only LOADING_PROGRESS_TYPE, a spinner, is drawn.
         */
        public Builder contentSkeletonRes(int type) {
            return this;
        }

        public SkeletonLoadingView builder() {
            return new SkeletonLoadingView(target);
        }
    }
}
