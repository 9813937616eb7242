package com.jaygoo.widget;

/**
 * Stand-in for RangeSeekBar's thumb (the library is not served): keeps its indicator mode.
 */
public class SeekBar {
    private int indicatorShowMode;

    public void setIndicatorShowMode(int mode) {
        indicatorShowMode = mode;
    }
}
