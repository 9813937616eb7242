/*
 * Labels chart axis values as hours. The number is rounded to a whole value with no zero padding,
 * and the literal ":00" is appended, so 9.0f gives "9:00" and 14.0f gives "14:00".
 */
package com.taltevo.android.vendor.module.accesscontrol.statistics.chart;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.text.DecimalFormat;

public final class XHourAxisValueFormatter extends ValueFormatter {
    public final DecimalFormat mFormat = new DecimalFormat("##:'00'");

    @Override
    public String getAxisLabel(float value, AxisBase axis) {
        String format = mFormat.format(value);
        return format;
    }

}
