package com.taltevo.android.nirvana.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * The Progress overlay under the name the screens use, with the shorthand states they call.
 */
public class UiProgress extends Progress {

    public UiProgress(Context context, Callback callback) {
        super(context, callback);
    }

    /**
     * Attaches to any ViewGroup: the overlay, which Progress.attach puts into a FrameLayout, is
     * moved from a holder into the container as its last child.
     */
    public UiProgress attach(ViewGroup container, View contentView) {
        FrameLayout holder = new FrameLayout(mContext);
        super.attach(holder, contentView);
        holder.removeView(getView());
        container.addView(getView());
        return this;
    }

    /**
     * As attach(container, contentView), and the content takes the given visibility until the
     * first state is shown.
     */
    public UiProgress attach(ViewGroup container, View contentView, int contentVisibility) {
        attach(container, contentView);
        if (contentView != null) {
            contentView.setVisibility(contentVisibility);
        }
        return this;
    }

    public void loadingSuccessButEmpty(String desc) {
        loadingSuccessButEmpty(IMG_DEFAULT, desc, null);
    }

    public void error(String desc) {
        error(IMG_DEFAULT, desc, null);
    }

    /**
     * A failed request: the error state with a button that calls todoAfterError.
     */
    public void apiError() {
        error(IMG_DEFAULT, "出错了", "再试一次");
    }

    /**
     * No network on the device: the network-blocked state.
     */
    public void networkNo() {
        networkblocked();
    }

    /**
     * The network-blocked state after a request failed with the given code; the code is not shown.
     */
    public void networkblocked(int errorCode) {
        networkblocked();
    }

    public interface Callback extends Progress.Callback {
    }
}
