/*
 * Finds TextViews by walking the view tree recursively from the activity's content view; collect
 * fills the shared list that the public method returns.
 */
package com.taltevo.android.utils;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class ViewUtils {

    /**
     * Every TextView (EditTexts and buttons included) under the activity's content view, in
     * layout order.
     */
    public static List<TextView> getAllChildTextViewFormActivity(Activity activity) {
        List<TextView> textViews = new ArrayList<>();
        collect(activity.findViewById(android.R.id.content), textViews);
        return textViews;
    }

    private static void collect(View view, List<TextView> textViews) {
        // A TextView is added and not searched any further; if the content view is null, neither
        // test matches and the list stays empty.
        if (view instanceof TextView) {
            textViews.add((TextView) view);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), textViews);
            }
        }
    }
}
