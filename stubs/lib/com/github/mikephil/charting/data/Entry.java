package com.github.mikephil.charting.data;

/**
 * Stand-in for MPAndroidChart's Entry: a point (x, y) with the data it carries. c() and d() are
 * getY() and getX() under the obfuscated names the decompiled callers use.
 */
public class Entry {
    private final float x;
    private final float y;
    private final Object data;

    public Entry(float x, float y, Object data) {
        this.x = x;
        this.y = y;
        this.data = data;
    }

    /** getY() */
    public float c() {
        return y;
    }

    /** getX() */
    public float d() {
        return x;
    }

    public Object getData() {
        return data;
    }
}
