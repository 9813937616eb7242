/*
 * Abstract base for title header styles. Each subclass gets the shared TitleModel in its
 * constructor and must implement the two color setters. The getters return whatever mTitleView and
 * mFooterView hold, which is null until a subclass assigns them, and "view more" clicks are
 * reported through the listener set here.
 */
package com.taltevo.android.modual.standardlaunchpad.view.title.style;

import android.view.View;

import com.taltevo.android.modual.standardlaunchpad.view.title.TitleModel;

public abstract class BaseTitleView {

    public View mTitleView;
    public View mFooterView;
    public TitleModel mTitleModel;
    public OnClickListener mOnClickListener;

    public BaseTitleView(TitleModel titleModel) {
        this.mTitleModel = titleModel;
    }

    public View getFooterView() {
        return this.mFooterView;
    }

    public View getTitleView() {
        return this.mTitleView;
    }

    public abstract void setTitleTextColor(int resId);

    public abstract void setFooterTextColor(int resId);

    public void setOnClickListener(OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
    }

    public interface OnClickListener {
        void onViewMoreClicked();
    }

}
