package com.taltevo.android.vendor.module.accesscontrol.statistics.view.common;

import a.g.b.a.c.f_2;
import a.g.b.a.f.d_2;
import a.g.b.a.k.e_2;

import android.content.Context;
import android.widget.TextView;

import com.taltevo.android.vendor.module.accesscontrol.R;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieEntry;

/**
 * Pie chart marker: the touched slice's label and its share (the entry's data), e.g. "常规授权 75%".
 */
public final class PieMarkerView extends f_2 {

    public PieMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
    }

    @Override
    public e_2 getOffset() {
        return new e_2((float) (-(getWidth() / 2)), (float) (-getHeight()));
    }

    @Override
    public void refreshContent(Entry entry, d_2 highlight) {
        if (entry instanceof PieEntry) {
            ((TextView) findViewById(R.id.text)).setText(((PieEntry) entry).getLabel() + " " + entry.getData());
        }
    }
}
