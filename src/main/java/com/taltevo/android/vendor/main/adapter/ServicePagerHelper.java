/*
 * Builds one text tab per adapter page of a ViewPager and keeps the tab colours in step with the
 * pager. A tap sets the pager's page, and the page-change listener added here recolours the tabs.
 */
package com.taltevo.android.vendor.main.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

/**
 * The tab strip of a ViewPager: one title per page, the current one highlighted; a tap turns to
 * that page. With shouldExpand the tabs share the width.
 */
public class ServicePagerHelper extends LinearLayout {
    private static final int COLOR_SELECTED = 0xff1a73e8;
    private static final int COLOR_NORMAL = 0xff666666;

    private boolean mShouldExpand;
    private ViewPager mViewPager;

    public ServicePagerHelper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The flag is read only while setViewPager builds the tabs, so set it first; tabs that are
     * already built keep their layout.
     */
    public void setShouldExpand(boolean shouldExpand) {
        mShouldExpand = shouldExpand;
    }

    public void setViewPager(ViewPager viewPager) {
        mViewPager = viewPager;
        removeAllViews();
        // The pager must have its adapter before this call; the tabs are rebuilt from the
        // adapter's current count and titles.
        for (int i = 0; i < viewPager.getAdapter().getCount(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(viewPager.getAdapter().getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(24, 24, 24, 24);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mViewPager.setCurrentItem(position);
                }
            });
            // A width of 0 with weight 1 gives each tab an equal share of the strip.
            addView(tab, mShouldExpand ? new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1)
                    : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateTabs();
            }
        });
        updateTabs();
    }

    private void updateTabs() {
        // Child i is tab i, so the tab at the pager's current item gets the selected colour and
        // every other tab gets the normal one.
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i == mViewPager.getCurrentItem() ? COLOR_SELECTED : COLOR_NORMAL);
        }
    }
}
