/*
 * Overrides setEnabled to also set the view's alpha: 1 when enabled, 0.4 when disabled. There is
 * only the attribute constructor, so it is meant for layouts.
 */
package com.taltevo.android.sdk.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text-styled submit button; dimmed while disabled.
 */
public class SubmitTextView extends AppCompatTextView {

    public SubmitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Any alpha set elsewhere is overwritten at the next setEnabled call.
        setAlpha(enabled ? 1f : 0.4f);
    }
}
