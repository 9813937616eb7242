package com.taltevo.android.sdk.widget.mildlistener;

import android.os.SystemClock;
import android.view.View;
import android.widget.AdapterView;

import com.taltevo.android.sdk.widget.MildClickListener;

/**
 * Item click listener that drops a click coming within MildClickListener.RESPONSE_GAP_TIME of the
 * last one it passed on.
 */
public abstract class OnMildItemClickListener implements AdapterView.OnItemClickListener {

    // Starts one gap in the past, so the first click always passes.
    private long mLastClickTime = -MildClickListener.RESPONSE_GAP_TIME;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        long now = SystemClock.elapsedRealtime();
        if (now - mLastClickTime < MildClickListener.RESPONSE_GAP_TIME) {
            return;
        }
        mLastClickTime = now;
        onMildItemClick(parent, view, position, id);
    }

    public abstract void onMildItemClick(AdapterView<?> parent, View view, int position, long id);
}
