/*
 * Builds one text tab per information type and tracks a single selected index in mSelection, which
 * updateTabs uses to colour the tabs from resource colours. setList rebuilds the tabs and moves
 * the selection back to the first tab.
 */
package com.taltevo.android.vendor.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.forum.InformationType;

import java.util.List;

/**
 * The post feed's category tabs, the selected one highlighted. A tap gives the tapped and the
 * previously selected position, then selects the tapped tab. With shouldExpand the tabs share the
 * width.
 */
public class InfoFlowHelper extends LinearLayout {

    public interface OnItemClickListener {
        void onItemClick(View view, int position, int lastSelection);
    }

    private boolean mShouldExpand;
    private int mSelection;
    private OnItemClickListener mOnItemClickListener;

    public InfoFlowHelper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The flag is read only while setList builds the tabs, so it takes effect from the next
     * setList call.
     */
    public void setShouldExpand(boolean shouldExpand) {
        mShouldExpand = shouldExpand;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setList(List<InformationType> types) {
        removeAllViews();
        // Resetting to 0 keeps the index inside a new, shorter list; with an empty list no tab is
        // highlighted.
        mSelection = 0;
        for (int i = 0; i < types.size(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(types.get(i).getTitle());
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(24, 24, 24, 24);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener runs before mSelection changes, so it sees the previous index;
                    // tapping the tab that is already selected reports the same number twice, for
                    // example 2 and 2.
                    int last = mSelection;
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, position, last);
                    }
                    mSelection = position;
                    // Recolours every tab, not only the two that changed.
                    updateTabs();
                }
            });
            addView(tab, mShouldExpand ? new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1)
                    : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        updateTabs();
    }

    private void updateTabs() {
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(getResources().getColor(i == mSelection ? R.color.tab_selected : R.color.tab_normal));
        }
    }
}
