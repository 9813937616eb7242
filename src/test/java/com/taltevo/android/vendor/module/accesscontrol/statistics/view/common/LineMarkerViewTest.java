/*
 * Checks the text the chart marker views write for a touched entry, with no server involved:
 * LineMarkerView formats an entry's label and count for the time-axis type it was built with, and
 * PieMarkerView joins a slice's label with the data object it carries.
 */
package com.taltevo.android.vendor.module.accesscontrol.statistics.view.common;

import android.widget.TextView;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieEntry;
import com.taltevo.android.vendor.module.accesscontrol.R;
import com.taltevo.rest.aclink.TimeAxisType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class LineMarkerViewTest {

    private static String text(android.view.View marker) {
        return ((TextView) marker.findViewById(R.id.text)).getText().toString();
    }

    @Test
    public void markerTellsTheSliceAndItsCountInTheAxisUnit() {
        LineMarkerView day = new LineMarkerView(RuntimeEnvironment.getApplication(), TimeAxisType.PER_DAY.getCode(), R.layout.ac_pie_chart_marker_view);
        // On the day axis the label 5 becomes 5日 before the count, while the hour axis below uses
        // its label 9:00 unchanged.
        day.refreshContent(new Entry(5f, 3f, "5"), null);
        assertEquals("5日 3次", text(day));

        LineMarkerView hour = new LineMarkerView(RuntimeEnvironment.getApplication(), TimeAxisType.PER_HOUR.getCode(), R.layout.ac_pie_chart_marker_view);
        // The y value 2.7 shows as 2, so the count is cut down, not rounded.
        hour.refreshContent(new Entry(9f, 2.7f, "9:00"), null);
        assertEquals("9:00 2次", text(hour));

        PieMarkerView pie = new PieMarkerView(RuntimeEnvironment.getApplication(), R.layout.ac_pie_chart_marker_view);
        // PieEntry takes value, label and data; the marker shows the label and the data 75%, not
        // the value 3.
        pie.refreshContent(new PieEntry(3f, "常规授权", "75%"), null);
        assertEquals("常规授权 75%", text(pie));
    }
}
