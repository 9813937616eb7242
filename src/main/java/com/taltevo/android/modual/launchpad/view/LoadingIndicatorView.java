/*
 * Wraps a FrameLayout holding a spinner and a text, centered over each other. It switches among
 * three states: spinner only, message only, or hidden. showIndicator and showMsg each set both
 * children, so exactly one of them shows.
 */
package com.taltevo.android.modual.launchpad.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A spinner, or a message in its place, over a part of a launchpad that is still loading.
 */
public class LoadingIndicatorView {
    private final FrameLayout mView;
    private final ProgressBar mProgressBar;
    private final TextView mTvMsg;

    public LoadingIndicatorView(Context context) {
        mView = new FrameLayout(context);
        mProgressBar = new ProgressBar(context);
        mView.addView(mProgressBar, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        mTvMsg = new TextView(context);
        mView.addView(mTvMsg, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // Starts hidden, so adding the view to a layout shows nothing until a show call.
        hide();
    }

    public View getView() {
        return mView;
    }

    public void setBackgroundColor(int color) {
        mView.setBackgroundColor(color);
    }

    public void setIndicatorColor(int color) {
        // Tints the indeterminate spinner; this setter needs API level 21 or later.
        mProgressBar.setIndeterminateTintList(ColorStateList.valueOf(color));
    }

    public void setTextColor(int color) {
        mTvMsg.setTextColor(color);
    }

    public void showIndicator() {
        mView.setVisibility(View.VISIBLE);
        mProgressBar.setVisibility(View.VISIBLE);
        mTvMsg.setVisibility(View.GONE);
    }

    public void showMsg(String msg) {
        mView.setVisibility(View.VISIBLE);
        mProgressBar.setVisibility(View.GONE);
        mTvMsg.setVisibility(View.VISIBLE);
        mTvMsg.setText(msg);
    }

    public void hide() {
        // Only the frame is hidden; the children keep their last states, which the next show call
        // overwrites.
        mView.setVisibility(View.GONE);
    }
}
