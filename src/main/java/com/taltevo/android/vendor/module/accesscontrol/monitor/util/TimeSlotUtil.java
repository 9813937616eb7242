/*
 * Builds TimeSlotSectionList color settings: createSectionList copies six color ints onto the
 * fields of a new instance, and createSectionListRank passes it colors resolved through the given
 * context plus one literal.
 */
package com.taltevo.android.vendor.module.accesscontrol.monitor.util;

import android.content.Context;
import android.graphics.Color;

import androidx.core.content.ContextCompat;

import com.taltevo.android.contacts.widget.module.TimeSlotSectionList;
import com.taltevo.android.vendor.module.accesscontrol.R;

public class TimeSlotUtil {
    public final static String TAG = TimeSlotUtil.class.getSimpleName();

    public static TimeSlotSectionList createSectionList(int listBackgroundColor, int defaultItemColor, int defaultTextColor, int selectedItemColor, int selectedTextColor, int selectedDotColor) {
        TimeSlotSectionList result = new TimeSlotSectionList();
        result.listBackgroundColor = listBackgroundColor;
        result.defaultItemColor = defaultItemColor;
        result.defaultTextColor = defaultTextColor;
        result.selectedItemColor = selectedItemColor;
        result.selectedTextColor = selectedTextColor;
        result.selectedDotColor = selectedDotColor;
        return result;
    }

    public static TimeSlotSectionList createSectionListRank(Context context){
        // Default and selected text share sdk_color_008, so only the item color and the dot mark
        // selection; a default item color of 0 is fully transparent, and parseColor reads the
        // six-digit hex as an opaque color.
        return createSectionList(ContextCompat.getColor(context, R.color.sdk_color_001), 0,
                ContextCompat.getColor(context, R.color.sdk_color_008),Color.parseColor("#efeff4"),
                ContextCompat.getColor(context, R.color.sdk_color_008),ContextCompat.getColor(context, R.color.sdk_color_114));
    }

}
