/*
 * Builds in code a vertical strip: a one-pixel divider over a row of text tabs. reset rebuilds the
 * tabs from a list and selects its first item. A tab click that changes the selection recolors the
 * tabs, then calls the listener.
 */
package com.taltevo.android.modual.launchpad.view;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A single-choice filter bar under a thin top divider: one tab per item, the current one
 * highlighted; choosing another tells the listener.
 */
public class FilterView {
    private static final int COLOR_SELECTED = 0xff1a73e8;
    private static final int COLOR_NORMAL = 0xff666666;

    private final Activity mActivity;
    private final OnFilterChanged mListener;
    private final LinearLayout mView;
    private final View mTopDivider;
    private final LinearLayout mItemsLayout;
    private List<FilterItem> mItems = new ArrayList<>();
    /**
     * Null before the first reset, or after a reset with an empty list.
     */
    private FilterItem mCurrentItem;
    private boolean mAvatarVisible = true;

    public FilterView(Activity activity, OnFilterChanged listener) {
        mActivity = activity;
        mListener = listener;
        mView = new LinearLayout(activity);
        mView.setOrientation(LinearLayout.VERTICAL);
        mTopDivider = new View(activity);
        mTopDivider.setBackgroundColor(0x1f000000);
        mView.addView(mTopDivider, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
        mItemsLayout = new LinearLayout(activity);
        mView.addView(mItemsLayout);
    }

    public View getView() {
        return mView;
    }

    public void hideTopDivider() {
        mTopDivider.setVisibility(View.GONE);
    }

    /**
     * Whether items show their icon or avatar; the items here show their names only.
     */
    public void setAvatarVisible(boolean visible) {
        mAvatarVisible = visible;
    }

    public void hide() {
        mView.setVisibility(View.GONE);
    }

    /**
     * Shows the items, the first one chosen, without telling the listener.
     */
    public void reset(List<FilterItem> items) {
        mItems = items;
        // An empty list leaves nothing selected and no tabs.
        mCurrentItem = items.isEmpty() ? null : items.get(0);
        // Old tabs are removed before new ones are added, so the row holds exactly one tab per
        // item.
        mItemsLayout.removeAllViews();
        for (final FilterItem item : items) {
            TextView tab = new TextView(mActivity);
            tab.setText(item.name);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(16, 24, 16, 24);
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicking the selected tab again does nothing, so the listener hears only
                    // real changes; items are compared by identity, not by name or id.
                    if (item == mCurrentItem) {
                        return;
                    }
                    mCurrentItem = item;
                    // Recoloring comes before notifying, so a listener that looks at the bar
                    // already sees the new choice.
                    updateItems();
                    mListener.onFilterChanged(item);
                }
            });
            // Width 0 with weight 1 splits the row evenly; four tabs each take a quarter.
            mItemsLayout.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        updateItems();
    }

    public FilterItem getCurrentItem() {
        return mCurrentItem;
    }

    private void updateItems() {
        // Index i matches mItems because reset adds one tab per item, in list order.
        for (int i = 0; i < mItemsLayout.getChildCount(); i++) {
            ((TextView) mItemsLayout.getChildAt(i)).setTextColor(mItems.get(i) == mCurrentItem ? COLOR_SELECTED : COLOR_NORMAL);
        }
    }

    public interface OnFilterChanged {
        void onFilterChanged(FilterItem item);
    }

    public static class FilterItem {
        public String name;
        public Long id;
        public String iconOrAvatar;
        public Object data;

        public FilterItem(String name, Long id, String iconOrAvatar, Object data) {
            this.name = name;
            this.id = id;
            this.iconOrAvatar = iconOrAvatar;
            this.data = data;
        }
    }
}
