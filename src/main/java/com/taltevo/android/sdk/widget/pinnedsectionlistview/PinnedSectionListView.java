package com.taltevo.android.sdk.widget.pinnedsectionlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * A list of sections, each opened by a header row.
 */
public class PinnedSectionListView extends ListView {
    public boolean mShadowVisible = true;

    public PinnedSectionListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setShadowVisible(boolean visible) {
        mShadowVisible = visible;
    }
}
