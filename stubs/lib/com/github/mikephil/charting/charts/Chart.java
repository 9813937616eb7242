package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

/**
 * Stand-in for MPAndroidChart's Chart (the chart library is not served): keeps the data it is
 * given and draws it simply, or the no-data text while it has none. A tap shows the marker for the
 * entry under the finger. Its content description tells the data in words (what the phone prints).
 * Animations draw at once.
 */
public abstract class Chart<T> extends View {
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint noDataPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private String noDataText = "No chart data available.";
    private T data;
    private MarkerView marker;
    private Entry highlighted;
    private float[] highlightedAt;
    private boolean highlightPerTapEnabled = true;
    private float dragDecelerationFrictionCoef = 0.9f;

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        noDataPaint.setColor(Color.GRAY);
        noDataPaint.setTextAlign(Paint.Align.CENTER);
        noDataPaint.setTextSize(sp(12f));
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public void setNoDataTextColor(int color) {
        noDataPaint.setColor(color);
    }

    public void setNoDataTextTypeface(Typeface typeface) {
        noDataPaint.setTypeface(typeface);
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
        highlighted = null;
        invalidate();
    }

    public void notifyDataSetChanged() {
        invalidate();
    }

    public MarkerView getMarker() {
        return marker;
    }

    public void setMarker(MarkerView marker) {
        this.marker = marker;
    }

    public void animateX(int durationMillis) {
        invalidate();
    }

    public void animateY(int durationMillis) {
        invalidate();
    }

    public void animateY(int durationMillis, Easing.EasingFunction easing) {
        invalidate();
    }

    /** null takes every highlight off. */
    public void highlightValues(Highlight[] highs) {
        // A non-null array highlights nothing here, unlike the library, which highlights those
        // values; only null changes state.
        if (highs == null) {
            highlighted = null;
        }
        invalidate();
    }

    public boolean isHighlightPerTapEnabled() {
        return highlightPerTapEnabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        highlightPerTapEnabled = enabled;
    }

    public float getDragDecelerationFrictionCoef() {
        return dragDecelerationFrictionCoef;
    }

    /**
     * Stored as given and used nowhere; the library clamps it to at least 0 and below 1.
     */
    public void setDragDecelerationFrictionCoef(float coef) {
        dragDecelerationFrictionCoef = coef;
    }

    /**
     * Empty body: the library adds these offsets around the content area, but here the drawing
     * area stays the same.
     */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
    }

    /** The data in words, or the no-data text. */
    @Override
    public CharSequence getContentDescription() {
        return data == null ? noDataText : describe(data);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data == null) {
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, noDataPaint);
            return;
        }
        drawData(canvas, data);
        if (highlighted != null && marker != null) {
            // Passes a null Highlight; the library hands the marker the Highlight of the touched
            // value.
            marker.refreshContent(highlighted, null);
            marker.measureMarker();
            MPPointF offset = marker.getOffset();
            canvas.save();
            canvas.translate(highlightedAt[0] + offset.x, highlightedAt[1] + offset.y);
            marker.draw(canvas);
            canvas.restore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data == null || !highlightPerTapEnabled) {
            return super.onTouchEvent(event);
        }
        // Only a finger lift highlights; the library's touch listener also handles drag and scale
        // gestures.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            highlightedAt = new float[]{event.getX(), event.getY()};
            highlighted = entryAt(data, highlightedAt);
            invalidate();
        }
        return true;
    }

    /** The entry shown highlighted, or null. */
    public Entry getHighlighted() {
        return highlighted;
    }

    protected abstract void drawData(Canvas canvas, T data);

    /** The entry at the touched point, null if none; may move the point to where the entry is drawn. */
    protected abstract Entry entryAt(T data, float[] point);

    protected abstract String describe(T data);

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    protected float sp(float value) {
        return value * getResources().getDisplayMetrics().scaledDensity;
    }

    protected static String number(float value) {
        return value == (long) value ? String.valueOf((long) value) : String.valueOf(value);
    }
}
