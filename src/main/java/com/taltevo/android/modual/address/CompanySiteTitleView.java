/*
 * A horizontal row made in code: a fixed title followed by a count label. setCount writes the
 * count as plain digits.
 */
package com.taltevo.android.modual.address;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The "company addresses" title over the site list, with the number of sites.
 */
public class CompanySiteTitleView extends LinearLayout {
    /**
     * Public, so callers can style or hide the count label directly.
     */
    public TextView mTvCount;

    public CompanySiteTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TextView title = new TextView(context);
        title.setText("公司地址");
        addView(title);
        mTvCount = new TextView(context);
        // Gives 16 pixels of space between the count and the title.
        mTvCount.setPadding(16, 0, 0, 0);
        addView(mTvCount);
    }

    public void setCount(int count) {
        mTvCount.setText(String.valueOf(count));
    }
}
