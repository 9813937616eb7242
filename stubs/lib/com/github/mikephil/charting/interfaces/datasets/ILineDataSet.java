package com.github.mikephil.charting.interfaces.datasets;

/**
 * Stand-in for MPAndroidChart's ILineDataSet: what LineData holds.
 */
public interface ILineDataSet {
}
