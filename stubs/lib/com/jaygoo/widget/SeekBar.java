package com.jaygoo.widget;

/**
 * Stand-in for RangeSeekBar's thumb (the library is not served): keeps its indicator mode; b(int)
 * is setIndicatorShowMode under its obfuscated name.
 */
public class SeekBar {
    private int indicatorShowMode;

    /** setIndicatorShowMode */
    public void b(int mode) {
        indicatorShowMode = mode;
    }
}
