package a.g.b.a.c;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import a.g.b.a.f.d_2;
import a.g.b.a.k.e_2;

import com.github.mikephil.charting.data.Entry;

/**
 * Stand-in for the chart library's MarkerView under its obfuscated name: a view made from a layout
 * that the chart fills for the touched entry (refreshContent) and draws at the entry, moved by
 * getOffset(). The chart measures it after refreshContent.
 */
public class f_2 extends RelativeLayout {

    public f_2(Context context, int layoutResource) {
        super(context);
        LayoutInflater.from(context).inflate(layoutResource, this);
    }

    public e_2 getOffset() {
        return new e_2(0f, 0f);
    }

    public void refreshContent(Entry entry, d_2 highlight) {
    }

    /** Measures and lays out the marker at its wanted size. */
    public void measureMarker() {
        measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }
}
