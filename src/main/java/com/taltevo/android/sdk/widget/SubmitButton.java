package com.taltevo.android.sdk.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * A submit button with three states: 0 disabled (the form is not complete), 1 ready, 2 busy (the
 * submit is running; disabled).
 */
public class SubmitButton extends AppCompatButton {

    public SubmitButton(Context context) {
        super(context);
    }

    public SubmitButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void updateState(int state) {
        setEnabled(state == 1);
    }
}
