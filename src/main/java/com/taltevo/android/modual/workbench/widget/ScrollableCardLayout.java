/*
 * A FrameLayout whose first child is a card moved by translationY between 0 (expanded) and the
 * layout height minus bottomSpacing (collapsed). onInterceptTouchEvent records where the finger
 * went down and the card's offset, then takes over a vertical move past the touch slop if the
 * listener allows it. onTouchEvent then moves the card within those limits and, on release, snaps
 * it to the nearer end through expand or collapse. mDragging stops onLayout from resetting the
 * card during a drag.
 */
package com.taltevo.android.modual.workbench.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * A card (the first child) that is dragged between the top of this layout (expanded) and its
 * bottom, where only bottomSpacing of it shows (collapsed). A drag is taken from the card's
 * content only when the listener allows it; let go, the card goes to the nearer end. A tap on the
 * card moves it to the other end. Touches beside the card reach the views under this layout.
 */
public class ScrollableCardLayout extends FrameLayout {

    public interface OnScrollListener {
        void onReachBottom();

        void onReachTop();

        /**
         * dy is the raw finger distance since the down event and ty is the card's offset after
         * clamping; a tap reports dy as 0.
         */
        void onScrolling(float dy, float ty);
    }

    public interface OnInterceptTouchEventListener {
        boolean requestInterceptTouchEvent();
    }

    private final int mTouchSlop;
    private OnScrollListener mOnScrollListener;
    private OnInterceptTouchEventListener mOnInterceptTouchEventListener;
    private int mBottomSpacing;
    /**
     * Starts false, so a freshly laid-out card is collapsed.
     */
    private boolean mExpanded;
    private boolean mDragging;
    private float mDownY;
    private float mStartTranslation;

    public ScrollableCardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnScrollListener(OnScrollListener listener) {
        mOnScrollListener = listener;
    }

    public void setOnInterceptTouchEventListener(OnInterceptTouchEventListener listener) {
        mOnInterceptTouchEventListener = listener;
    }

    public void setBottomSpacing(int bottomSpacing) {
        mBottomSpacing = bottomSpacing;
        // The new layout pass lets onLayout reapply the collapsed offset with the new spacing.
        requestLayout();
    }

    public void expand() {
        mExpanded = true;
        getCard().setTranslationY(0);
        if (mOnScrollListener != null) {
            mOnScrollListener.onReachTop();
        }
    }

    public void collapse() {
        mExpanded = false;
        // Jumps without animation, and reports onReachBottom even when the card was already at the
        // bottom.
        getCard().setTranslationY(getMaxTranslation());
        if (mOnScrollListener != null) {
            mOnScrollListener.onReachBottom();
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Setting the listener makes the card clickable, so it consumes its own down events. A
        // drag on it therefore reaches onTouchEvent only through onInterceptTouchEvent.
        getCard().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mExpanded) {
                    collapse();
                } else {
                    expand();
                }
                if (mOnScrollListener != null) {
                    // Reports the new offset after a tap, with dy 0 because no finger moved.
                    mOnScrollListener.onScrolling(0, getCard().getTranslationY());
                }
            }
        });
    }

    private View getCard() {
        return getChildAt(0);
    }

    private float getMaxTranslation() {
        // For example, a height of 1000 with a spacing of 200 gives 800. A spacing taller than the
        // layout gives 0, which leaves the card at the top.
        return Math.max(0, getHeight() - mBottomSpacing);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // A layout pass leaves the finger-set offset alone while dragging. Otherwise it restores
        // the resting offset, which also places a collapsed card once the height is known.
        if (!mDragging) {
            getCard().setTranslationY(mExpanded ? 0 : getMaxTranslation());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Recorded here because, once the move is intercepted, onTouchEvent gets no
            // ACTION_DOWN and works from these values instead.
            mDownY = ev.getRawY();
            mStartTranslation = getCard().getTranslationY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(ev.getRawY() - mDownY) > mTouchSlop) {
            // Only vertical distance is checked. With no intercept listener, every drag past the
            // slop is taken.
            return mOnInterceptTouchEventListener == null || mOnInterceptTouchEventListener.requestInterceptTouchEvent();
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            // Reached for a down that no child consumed. For example, with the card's top at 0 and
            // an offset of 800, a down at y 500 returns false and passes to the views underneath.
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getRawY();
                mStartTranslation = getCard().getTranslationY();
                // only a touch on the card is this layout's
                return ev.getY() >= getCard().getTop() + mStartTranslation;
            case MotionEvent.ACTION_MOVE:
                // Set on the first move so that a layout pass during the drag does not snap the
                // card back.
                mDragging = true;
                // For example, a drag starting at offset 800 with the finger moving up 300 gives
                // 500. Moving past either end stops at 0 or at the maximum.
                float ty = Math.min(getMaxTranslation(), Math.max(0, mStartTranslation + ev.getRawY() - mDownY));
                getCard().setTranslationY(ty);
                if (mOnScrollListener != null) {
                    mOnScrollListener.onScrolling(ev.getRawY() - mDownY, ty);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A cancelled drag is treated like a release, so the card always ends at a resting
                // end.
                mDragging = false;
                // The card snaps to the nearer end: with a maximum of 800, a release at 399
                // expands and one at 400 or more collapses.
                if (getCard().getTranslationY() < getMaxTranslation() / 2) {
                    expand();
                } else {
                    collapse();
                }
                return true;
            default:
                // Other actions, such as a second pointer, are consumed with no effect.
                return true;
        }
    }
}
