package com.taltevo.android.base.navigationbar;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorInt;
import androidx.appcompat.app.ActionBar;

import com.taltevo.android.tools.StaticUtils;

/**
 * The title bar of a BaseFragmentActivity, drawn by the activity's support action bar.
 */
public class BaseActionBar {
    private final ActionBar mActionBar;

    public BaseActionBar(ActionBar actionBar) {
        mActionBar = actionBar;
    }

    public void setTitle(String title) {
        mActionBar.setTitle(title);
    }

    public void setSubtitle(String subtitle) {
        mActionBar.setSubtitle(subtitle);
    }

    public void setBackgroundColor(@ColorInt int color) {
        mActionBar.setBackgroundDrawable(new ColorDrawable(color));
    }

    /**
     * The view takes the place of the title.
     */
    public void setCustomView(View view) {
        mActionBar.setDisplayShowTitleEnabled(false);
        mActionBar.setDisplayShowCustomEnabled(true);
        mActionBar.setCustomView(view, new ActionBar.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * A shadow line under the bar, or none.
     */
    public void setShowDivide(boolean showDivide) {
        mActionBar.setElevation(showDivide ? StaticUtils.dpToPixel(1) : 0);
    }
}
