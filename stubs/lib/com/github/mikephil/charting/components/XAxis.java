package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart's XAxis; the stand-in draws its labels below the chart.
 */
public class XAxis extends AxisBase {
    private XAxisPosition position = XAxisPosition.TOP;

    public XAxisPosition getPosition() {
        return position;
    }

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }

    public enum XAxisPosition {
        TOP, BOTTOM
    }
}
