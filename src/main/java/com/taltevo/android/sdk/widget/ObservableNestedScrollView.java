/*
 * Reports drag start and end from onTouchEvent: DOWN calls onStartScroll, UP or CANCEL calls
 * onStopScroll. Every event still goes on to NestedScrollView, so scrolling itself is unchanged.
 */
package com.taltevo.android.sdk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.widget.NestedScrollView;

/**
 * A NestedScrollView that tells when a drag on it starts and when it ends.
 */
public class ObservableNestedScrollView extends NestedScrollView {

    public interface OnScrollListener {
        void onStartScroll();

        void onStopScroll();
    }

    private OnScrollListener mOnScrollListener;

    public ObservableNestedScrollView(Context context) {
        super(context);
    }

    public ObservableNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollListener(OnScrollListener listener) {
        mOnScrollListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Without a listener, nothing is reported.
        if (mOnScrollListener != null) {
            // Start fires on finger down before any movement, so a plain tap also gives a start
            // and a stop. Stop fires when the finger lifts, even though a fling may keep scrolling
            // after that.
            if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
                mOnScrollListener.onStartScroll();
            } else if (ev.getActionMasked() == MotionEvent.ACTION_UP || ev.getActionMasked() == MotionEvent.ACTION_CANCEL) {
                mOnScrollListener.onStopScroll();
            }
        }
        return super.onTouchEvent(ev);
    }
}
