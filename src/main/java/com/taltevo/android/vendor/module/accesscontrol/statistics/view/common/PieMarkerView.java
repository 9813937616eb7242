/*
 * Marker for pie charts. It shows the touched slice's label followed by the value stored as the
 * entry's data, drawn centred above the touched point.
 */
package com.taltevo.android.vendor.module.accesscontrol.statistics.view.common;

import android.content.Context;
import android.widget.TextView;

import com.taltevo.android.vendor.module.accesscontrol.R;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

/**
 * Pie chart marker: the touched slice's label and its share (the entry's data), e.g. "常规授权 75%".
 */
public final class PieMarkerView extends MarkerView {

    public PieMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
    }

    @Override
    public MPPointF getOffset() {
        // Shifts left by half the width and up by the full height, which places the marker above
        // the point. The half width uses integer division, so a 101-pixel marker moves 50 pixels.
        return new MPPointF((float) (-(getWidth() / 2)), (float) (-getHeight()));
    }

    @Override
    public void refreshContent(Entry entry, Highlight highlight) {
        // An entry that isn't a PieEntry leaves the text as it was.
        if (entry instanceof PieEntry) {
            ((TextView) findViewById(R.id.text)).setText(((PieEntry) entry).getLabel() + " " + entry.getData());
        }
    }
}
