/*
 * Gives two separate signals: mTouch, set in onTouchEvent, and scroll offsets, forwarded from
 * onScrollChanged. A fling moves the view after UP has cleared mTouch, so a listener can use
 * isTouch() to tell finger scrolling from fling.
 */
package com.taltevo.android.sdk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * A ScrollView that reports its scrolling and tells whether a finger is on it.
 */
public class ObservableScrollView extends ScrollView {
    private OnScrollChangedListener mOnScrollListener;
    private boolean mTouch;

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollListener(OnScrollChangedListener listener) {
        mOnScrollListener = listener;
    }

    public boolean isTouch() {
        return mTouch;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        // MOVE also sets the flag, so it turns true after any move event even if this view saw no
        // DOWN.
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            mTouch = true;
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            mTouch = false;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The parent's handling runs before the listener. l and t are the new offsets, oldl and
        // oldt the previous ones. For example, a scroll from 100 to 140 gives t=140 and oldt=100.
        super.onScrollChanged(l, t, oldl, oldt);
        if (mOnScrollListener != null) {
            mOnScrollListener.onScrollChanged(l, t, oldl, oldt);
        }
    }

    public interface OnScrollChangedListener {
        void onScrollChanged(int l, int t, int oldl, int oldt);
    }
}
