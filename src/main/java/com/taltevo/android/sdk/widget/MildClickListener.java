package com.taltevo.android.sdk.widget;

import android.os.SystemClock;
import android.view.View;

/**
 * Click listener that drops a click coming within RESPONSE_GAP_TIME of the last one it passed on,
 * so a double tap does its work once.
 */
public abstract class MildClickListener implements View.OnClickListener {
    public static final long RESPONSE_GAP_TIME = 500;

    // Starts one gap in the past, so the first click always passes.
    private long mLastClickTime = -RESPONSE_GAP_TIME;

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (now - mLastClickTime < RESPONSE_GAP_TIME) {
            return;
        }
        mLastClickTime = now;
        onMildClick(v);
    }

    public abstract void onMildClick(View v);
}
