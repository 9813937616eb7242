package com.github.mikephil.charting.utils;

/**
 * Stand-in for the chart library's MPPointF: a point (the marker's offset).
 */
public class MPPointF {
    public final float x;
    public final float y;

    public MPPointF(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
