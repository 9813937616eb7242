/*
 * Builds TypeSectionList color settings: createSectionList copies six color ints onto the fields
 * of a fresh instance, and createSectionListRank fills them with colors resolved through the
 * context plus one literal.
 */
package com.taltevo.android.vendor.module.accesscontrol.monitor.util;

import android.content.Context;
import android.graphics.Color;

import androidx.core.content.ContextCompat;

import com.taltevo.android.contacts.widget.module.TypeSectionList;
import com.taltevo.android.vendor.module.accesscontrol.R;

public class TypeUtil {
    public final static String TAG = TypeUtil.class.getSimpleName();

    public static TypeSectionList createSectionList(int listBackgroundColor, int defaultItemColor, int defaultTextColor, int selectedItemColor, int selectedTextColor, int selectedDotColor) {
        TypeSectionList result = new TypeSectionList();
        result.listBackgroundColor = listBackgroundColor;
        result.defaultItemColor = defaultItemColor;
        result.defaultTextColor = defaultTextColor;
        result.selectedItemColor = selectedItemColor;
        result.selectedTextColor = selectedTextColor;
        result.selectedDotColor = selectedDotColor;
        return result;
    }

    public static TypeSectionList createSectionListRank(Context context){
        // Text color is sdk_color_008 whether or not a row is selected, so selection shows only in
        // the item color and dot; the default item color 0 is transparent, and parseColor makes
        // the hex literal opaque.
        return createSectionList(ContextCompat.getColor(context, R.color.sdk_color_001), 0,
                ContextCompat.getColor(context, R.color.sdk_color_008),Color.parseColor("#efeff4"),
                ContextCompat.getColor(context, R.color.sdk_color_008),ContextCompat.getColor(context, R.color.sdk_color_114));
    }

}
