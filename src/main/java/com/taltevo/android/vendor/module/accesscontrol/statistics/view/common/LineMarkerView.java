/*
 * Chart marker that, on each highlight, writes the entry's x and y into its R.id.text view. The
 * constructor's axis code picks how x is formatted: as a day number or as an hour.
 */
package com.taltevo.android.vendor.module.accesscontrol.statistics.view.common;

import android.content.Context;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import com.taltevo.android.vendor.module.accesscontrol.R;
import com.taltevo.rest.aclink.TimeAxisType;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import java.text.DecimalFormat;

public final class LineMarkerView extends MarkerView {
    /**
     * Compared with the PER_DAY and PER_HOUR codes in refreshContent; any other code leaves the
     * text as it was.
     */
    public final byte timeAxisType;
    /**
     * Formats x as a whole number followed by 日, so 15.0 becomes "15日".
     */
    public final DecimalFormat mDateFormat = new DecimalFormat("#'日'");
    /**
     * The colon and quoted 00 form a literal suffix, so x 9.0 becomes "9:00".
     */
    public final DecimalFormat mHourFormat = new DecimalFormat("##:'00'");
    public String type = "";

    public MPPointF getOffset() {
        // Centres the marker over the point and lifts it by its full height so it sits above; the
        // width is halved with integer division.
        return new MPPointF((float) (-(getWidth() / 2)), (float) (-getHeight()));
    }

    public final byte getTimeAxisType() {
        return this.timeAxisType;
    }

    public LineMarkerView(Context context, byte timeAxisType, int layoutResource) {
        super(context, layoutResource);
        this.timeAxisType = timeAxisType;
    }

    /**
     * Builds "<formatted x> <y as int>次". The int cast truncates y, so an hourly entry with x 9.0
     * and y 3.7 shows "9:00 3次".
     */
    public void refreshContent(Entry entry, Highlight highlight) {
        byte axisType = this.timeAxisType;
        Float num = null;
        if (axisType == TimeAxisType.PER_DAY.getCode()) {
            TextView textView = findViewById(R.id.text);
            Intrinsics.checkNotNullExpressionValue(textView, "text");
            StringBuilder sb = new StringBuilder();
            DecimalFormat decimalFormat = this.mDateFormat;
            if (entry != null) {
                num = Float.valueOf(entry.getX());
            }
            sb.append(decimalFormat.format(num));
            sb.append(' ');
            sb.append(entry != null ? Integer.valueOf((int) entry.getY()) : null);
            sb.append('次');
            textView.setText(sb.toString());
        } else if (axisType == TimeAxisType.PER_HOUR.getCode()) {
            TextView textView2 = findViewById(R.id.text);
            Intrinsics.checkNotNullExpressionValue(textView2, "text");
            StringBuilder sb2 = new StringBuilder();
            DecimalFormat decimalFormat2 = this.mHourFormat;
            if (entry != null) {
                num = Float.valueOf(entry.getX());
            }
            sb2.append(decimalFormat2.format(num));
            sb2.append(' ');
            sb2.append(entry != null ? Integer.valueOf((int) entry.getY()) : null);
            sb2.append('次');
            textView2.setText(sb2.toString());
        }
    }
}
