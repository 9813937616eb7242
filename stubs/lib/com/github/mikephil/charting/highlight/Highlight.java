package com.github.mikephil.charting.highlight;

/**
 * Stand-in for the chart library's Highlight (the marker gets it with the entry; the stand-in chart
 * passes none).
 */
public class Highlight {
}
