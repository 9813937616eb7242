package com.taltevo.android.sdk.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.button.MaterialButton;

/**
 * SubmitButton's Material twin: 0 disabled, 1 ready, 2 busy (the submit is running; disabled).
 */
public class SubmitMaterialButton extends MaterialButton {

    public SubmitMaterialButton(Context context) {
        super(context);
    }

    public SubmitMaterialButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void updateState(int state) {
        setEnabled(state == 1);
    }
}
