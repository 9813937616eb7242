/*
 * Builds CameraSectionList color settings: createSectionList copies six color ints onto the fields
 * of a new instance, and createSectionListRank feeds it colors resolved from the given context
 * plus one literal.
 */
package com.taltevo.android.vendor.module.accesscontrol.monitor.util;

import android.content.Context;
import android.graphics.Color;

import androidx.core.content.ContextCompat;

import com.taltevo.android.contacts.widget.module.CameraSectionList;
import com.taltevo.android.vendor.module.accesscontrol.R;

public class CameraUtil {
    public final static String TAG = CameraUtil.class.getSimpleName();

    public static CameraSectionList createSectionList(int listBackgroundColor, int defaultItemColor, int defaultTextColor, int selectedItemColor, int selectedTextColor, int selectedDotColor) {
        CameraSectionList result = new CameraSectionList();
        result.listBackgroundColor = listBackgroundColor;
        result.defaultItemColor = defaultItemColor;
        result.defaultTextColor = defaultTextColor;
        result.selectedItemColor = selectedItemColor;
        result.selectedTextColor = selectedTextColor;
        result.selectedDotColor = selectedDotColor;
        return result;
    }

    public static CameraSectionList createSectionListRank(Context context){
        // Default and selected text both get sdk_color_008, so selection shows only in the item
        // color and the dot; a default item color of 0 is fully transparent, and parseColor gives
        // the six-digit hex literal full alpha.
        return createSectionList(ContextCompat.getColor(context, R.color.sdk_color_001), 0,
                ContextCompat.getColor(context, R.color.sdk_color_008),Color.parseColor("#efeff4"),
                ContextCompat.getColor(context, R.color.sdk_color_008),ContextCompat.getColor(context, R.color.sdk_color_114));
    }

}
