/*
 * Inflates the footer view once, in the constructor, and changes what it shows only through
 * setState. Callers place getView() at the end of their list and call setState as pages load.
 * getState returns the last state set.
 */
package com.taltevo.android.sdk.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.taltevo.android.R;

/**
 * The footer of a paged list: nothing while idle, a spinner while a page loads, a hint at the end
 * of the list or after a failed page.
 */
public class LoadingFooter {

    public enum State {
        Idle, Loading, TheEnd, Error
    }

    private final Context mContext;
    private final View mView;
    private final ProgressBar mProgressBar;
    private final TextView mTvHint;
    private State mState = State.Idle;
    private String mTheEndHint;

    public LoadingFooter(Context context) {
        mContext = context;
        // Inflating with a null parent drops the layout's root layout_ attributes, so the list
        // that adds this view supplies its own params.
        mView = LayoutInflater.from(context).inflate(R.layout.loading_footer, null);
        mProgressBar = mView.findViewById(R.id.loading_footer_progress);
        mTvHint = mView.findViewById(R.id.loading_footer_hint);
        mTheEndHint = context.getString(R.string.loading_footer_the_end);
        // Idle hides both the spinner and the hint, so a new footer shows nothing.
        setState(State.Idle);
    }

    public View getView() {
        return mView;
    }

    public State getState() {
        return mState;
    }

    /**
     * Only Loading shows the spinner, and every state but Idle shows the hint. For example, Error
     * shows the error string with no spinner. Idle leaves the old text in place but hidden.
     */
    public void setState(State state) {
        mState = state;
        mProgressBar.setVisibility(state == State.Loading ? View.VISIBLE : View.GONE);
        mTvHint.setVisibility(state == State.Idle ? View.GONE : View.VISIBLE);
        switch (state) {
            case Loading:
                mTvHint.setText(R.string.loading_footer_loading);
                break;
            case TheEnd:
                mTvHint.setText(mTheEndHint);
                break;
            case Error:
                mTvHint.setText(R.string.loading_footer_error);
                break;
            default:
                break;
        }
    }

    public void setBackgroundColor(int colorResId) {
        mView.setBackgroundColor(ContextCompat.getColor(mContext, colorResId));
    }

    /**
     * This colors the hint in every state, not only TheEnd.
     */
    public void setTheEndHintColor(int colorResId) {
        mTvHint.setTextColor(ContextCompat.getColor(mContext, colorResId));
    }

    /**
     * The new text shows at the next setState(TheEnd). A footer already in TheEnd keeps the old
     * text until then.
     */
    public void setTheEndHint(String theEndHint) {
        mTheEndHint = theEndHint;
    }
}
