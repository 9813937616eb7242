/*
 * Labels chart axis values as a whole number followed by 日. The pattern allows no fraction digits,
 * so DecimalFormat rounds half-even: 7.0f gives "7日" and 7.5f gives "8日".
 */
package com.taltevo.android.vendor.module.accesscontrol.statistics.chart;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.text.DecimalFormat;

public final class XDateAxisValueFormatter extends ValueFormatter {
    public final DecimalFormat mFormat = new DecimalFormat("#'日'");

    @Override
    public String getAxisLabel(float value, AxisBase axis) {
        String format = mFormat.format(value);
        return format;
    }
}
