/*
 * Builds StatusSectionList color settings: createSectionList copies six color ints onto the fields
 * of a fresh instance, and createSectionListRank supplies colors resolved from the context's
 * resources plus one literal.
 */
package com.taltevo.android.vendor.module.accesscontrol.monitor.util;

import android.content.Context;
import android.graphics.Color;

import androidx.core.content.ContextCompat;

import com.taltevo.android.contacts.widget.module.StatusSectionList;
import com.taltevo.android.vendor.module.accesscontrol.R;

public class StatusUtil {
    public final static String TAG = StatusUtil.class.getSimpleName();

    public static StatusSectionList createSectionList(int listBackgroundColor, int defaultItemColor, int defaultTextColor, int selectedItemColor, int selectedTextColor, int selectedDotColor) {
        StatusSectionList result = new StatusSectionList();
        result.listBackgroundColor = listBackgroundColor;
        result.defaultItemColor = defaultItemColor;
        result.defaultTextColor = defaultTextColor;
        result.selectedItemColor = selectedItemColor;
        result.selectedTextColor = selectedTextColor;
        result.selectedDotColor = selectedDotColor;
        return result;
    }

    public static StatusSectionList createSectionListRank(Context context){
        // Both text colors are sdk_color_008, so a selected row differs only by item color and
        // dot; the default item color 0 is a fully transparent color int, and parseColor turns the
        // six-digit hex into an opaque color.
        return createSectionList(ContextCompat.getColor(context, R.color.sdk_color_001), 0,
                ContextCompat.getColor(context, R.color.sdk_color_008),Color.parseColor("#efeff4"),
                ContextCompat.getColor(context, R.color.sdk_color_008),ContextCompat.getColor(context, R.color.sdk_color_114));
    }

}
