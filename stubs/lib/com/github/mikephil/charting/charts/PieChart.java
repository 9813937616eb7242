package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.List;

/**
 * Stand-in for MPAndroidChart's PieChart: one slice per entry in its data set's colours, from the
 * rotation angle, with the hole in the middle.
 */
public class PieChart extends Chart<PieData> {
    private boolean usePercentValues;
    private boolean drawHoleEnabled = true;
    private int holeColor = Color.WHITE;
    private float holeRadius = 50f;
    private float transparentCircleRadius = 55f;
    private float rotationAngle = 270f;
    private boolean rotationEnabled = true;
    private boolean drawEntryLabels = true;

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Stored but unused: this stub draws no values, while the library shows them as percentages
     * when this is on.
     */
    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    public boolean isDrawHoleEnabled() {
        return drawHoleEnabled;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHoleEnabled = enabled;
    }

    public void setHoleColor(int color) {
        holeColor = color;
    }

    public float getHoleRadius() {
        return holeRadius;
    }

    public void setHoleRadius(float percent) {
        holeRadius = percent;
    }

    /**
     * Empty body, as is setTransparentCircleAlpha; the translucent ring that the library draws
     * around the hole is never drawn here.
     */
    public void setTransparentCircleColor(int color) {
    }

    public void setTransparentCircleAlpha(int alpha) {
    }

    public float getTransparentCircleRadius() {
        return transparentCircleRadius;
    }

    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadius = percent;
    }

    public void setRotationAngle(float angle) {
        rotationAngle = angle;
    }

    public boolean isRotationEnabled() {
        return rotationEnabled;
    }

    public void setRotationEnabled(boolean enabled) {
        rotationEnabled = enabled;
    }

    /**
     * Stored but unused: this stub draws no slice labels.
     */
    public void setDrawEntryLabels(boolean enabled) {
        drawEntryLabels = enabled;
    }

    private static float total(List<PieEntry> values) {
        float total = 0f;
        for (PieEntry e : values) {
            total += e.getY();
        }
        return total;
    }

    private RectF oval() {
        float r = Math.min(getWidth(), getHeight()) / 2f - dp(8f);
        return new RectF(getWidth() / 2f - r, getHeight() / 2f - r, getWidth() / 2f + r, getHeight() / 2f + r);
    }

    @Override
    protected void drawData(Canvas canvas, PieData data) {
        PieDataSet set = data.getDataSet();
        float total = total(set.getValues());
        if (total <= 0f) {
            return;
        }
        RectF oval = oval();
        float start = rotationAngle;
        for (int i = 0; i < set.getValues().size(); i++) {
            float sweep = set.getValues().get(i).getY() / total * 360f;
            paint.setColor(set.getColors().isEmpty() ? Color.GRAY : set.getColors().get(i % set.getColors().size()));
            canvas.drawArc(oval, start, sweep, true, paint);
            start += sweep;
        }
        if (drawHoleEnabled) {
            paint.setColor(holeColor);
            canvas.drawCircle(oval.centerX(), oval.centerY(), oval.width() / 2f * holeRadius / 100f, paint);
        }
    }

    @Override
    protected Entry entryAt(PieData data, float[] point) {
        List<PieEntry> values = data.getDataSet().getValues();
        float total = total(values);
        if (total <= 0f) {
            return null;
        }
        // Only the angle picks the slice, so a tap outside the circle still returns an entry; the
        // library gives no highlight beyond the radius.
        double angle = Math.toDegrees(Math.atan2(point[1] - getHeight() / 2f, point[0] - getWidth() / 2f));
        double at = ((angle - rotationAngle) % 360 + 720) % 360;
        float start = 0f;
        for (PieEntry e : values) {
            start += e.getY() / total * 360f;
            if (at < start) {
                return e;
            }
        }
        return null;
    }

    /** Each slice: its label, value and data, e.g. "常规授权 3 75%". */
    @Override
    protected String describe(PieData data) {
        StringBuilder sb = new StringBuilder();
        for (PieEntry e : data.getDataSet().getValues()) {
            sb.append(sb.length() == 0 ? "" : ", ").append(e.getLabel()).append(' ').append(number(e.getY()));
            if (e.getData() != null) {
                sb.append(' ').append(e.getData());
            }
        }
        return sb.toString();
    }
}
