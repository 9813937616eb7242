package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TreeSet;

/**
 * Stand-in for MPAndroidChart's LineChart: each data set as a straight-segment line in its colour,
 * y from 0 to the largest count, the x labels from the x axis' formatter at each x in the data.
 */
public class LineChart extends Chart<LineData> {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    /**
     * Empty body; the library fills the plot area with a grid background when this is enabled.
     */
    public void setDrawGridBackground(boolean enabled) {
    }

    /**
     * Empty body; the library draws a border around the plot when this is enabled.
     */
    public void setDrawBorders(boolean enabled) {
    }

    private static List<LineDataSet> sets(LineData data) {
        List<LineDataSet> sets = new ArrayList<>();
        for (int i = 0; i < data.getDataSetCount(); i++) {
            sets.add((LineDataSet) data.getDataSetByIndex(i));
        }
        return sets;
    }

    /** left, top, right, bottom of the plot and the x and y ranges. */
    private float[] frame(LineData data) {
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, maxY = 0f;
        for (LineDataSet set : sets(data)) {
            for (Entry e : set.getValues()) {
                minX = Math.min(minX, e.getX());
                maxX = Math.max(maxX, e.getX());
                maxY = Math.max(maxY, e.getY());
            }
        }
        if (minX > maxX) {
            minX = 0f;
            maxX = 1f;
        } else if (minX == maxX) {
            minX -= 1f;
            maxX += 1f;
        }
        float left = axisLeft.isEnabled() && axisLeft.isDrawLabelsEnabled() ? dp(32f) : dp(8f);
        float bottom = getHeight() - (xAxis.isEnabled() && xAxis.isDrawLabelsEnabled() ? dp(20f) : dp(8f));
        // The y range always starts at 0, and the right axis and grid lines are never drawn; the
        // library scales the axis to the data and draws both axes and grid lines by default.
        return new float[]{left, dp(8f), getWidth() - dp(8f), bottom, minX, maxX, maxY == 0f ? 1f : maxY};
    }

    private static float[] at(float[] f, Entry e) {
        return new float[]{f[0] + (e.getX() - f[4]) / (f[5] - f[4]) * (f[2] - f[0]), f[3] - e.getY() / f[6] * (f[3] - f[1])};
    }

    @Override
    protected void drawData(Canvas canvas, LineData data) {
        float[] f = frame(data);
        paint.setStyle(Paint.Style.STROKE);
        if (xAxis.isEnabled() && xAxis.isDrawAxisLineEnabled()) {
            paint.setColor(xAxis.getTextColor());
            paint.setStrokeWidth(dp(1f));
            canvas.drawLine(f[0], f[3], f[2], f[3], paint);
        }
        for (LineDataSet set : sets(data)) {
            List<Entry> values = new ArrayList<>(set.getValues());
            Collections.sort(values, (a, b) -> Float.compare(a.getX(), b.getX()));
            Path path = new Path();
            for (int i = 0; i < values.size(); i++) {
                float[] p = at(f, values.get(i));
                if (i == 0) {
                    path.moveTo(p[0], p[1]);
                } else {
                    path.lineTo(p[0], p[1]);
                }
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(set.getColor());
            paint.setStrokeWidth(dp(set.getLineWidth()));
            canvas.drawPath(path, paint);
            if (set.isDrawCirclesEnabled()) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getCircleColor());
                for (Entry e : values) {
                    float[] p = at(f, e);
                    canvas.drawCircle(p[0], p[1], dp(set.getCircleRadius()), paint);
                }
            }
        }
        paint.setStyle(Paint.Style.FILL);
        if (xAxis.isEnabled() && xAxis.isDrawLabelsEnabled()) {
            paint.setColor(xAxis.getTextColor());
            paint.setTextSize(sp(xAxis.getTextSize()));
            paint.setTextAlign(Paint.Align.CENTER);
            // Labels every distinct x in the data and ignores granularity, label count and the x
            // axis position; the library spaces its labels by those settings.
            for (float x : xs(data)) {
                canvas.drawText(xAxis.getValueFormatter().getAxisLabel(x, xAxis),
                        at(f, new Entry(x, 0f, null))[0], getHeight() - dp(6f), paint);
            }
        }
        if (axisLeft.isEnabled() && axisLeft.isDrawLabelsEnabled()) {
            paint.setColor(axisLeft.getTextColor());
            paint.setTextSize(sp(axisLeft.getTextSize()));
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(number(f[6]), f[0] - dp(4f), f[1] + sp(axisLeft.getTextSize()), paint);
            canvas.drawText("0", f[0] - dp(4f), f[3], paint);
        }
    }

    private static TreeSet<Float> xs(LineData data) {
        TreeSet<Float> xs = new TreeSet<>();
        for (LineDataSet set : sets(data)) {
            for (Entry e : set.getValues()) {
                xs.add(e.getX());
            }
        }
        return xs;
    }

    @Override
    protected Entry entryAt(LineData data, float[] point) {
        float[] f = frame(data);
        Entry nearest = null;
        float best = Float.MAX_VALUE;
        for (LineDataSet set : sets(data)) {
            for (Entry e : set.getValues()) {
                float[] p = at(f, e);
                float d = Math.abs(p[0] - point[0]) + Math.abs(p[1] - point[1]);
                if (d < best) {
                    best = d;
                    nearest = e;
                    point[0] = p[0];
                    point[1] = p[1];
                }
            }
        }
        return nearest;
    }

    /** Each line's points as "x label count", lines parted by " | ", e.g. "9:00 3, 10:00 1 | 9:00 0". */
    @Override
    protected String describe(LineData data) {
        StringBuilder sb = new StringBuilder();
        for (LineDataSet set : sets(data)) {
            StringBuilder line = new StringBuilder();
            for (Entry e : set.getValues()) {
                line.append(line.length() == 0 ? "" : ", ")
                        .append(xAxis.getValueFormatter().getAxisLabel(e.getX(), xAxis)).append(' ').append(number(e.getY()));
            }
            sb.append(sb.length() == 0 ? "" : " | ").append(line.length() == 0 ? "-" : line);
        }
        return sb.toString();
    }
}
