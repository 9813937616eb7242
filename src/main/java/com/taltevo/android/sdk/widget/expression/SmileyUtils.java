/*
 * Hides the soft keyboard for the window holding the given view, and does nothing when the
 * context, the view or the input method service is null.
 */
package com.taltevo.android.sdk.widget.expression;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class SmileyUtils {

    public static void hideSoftInput(Context context, View view) {
        if (context == null || view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
