package com.taltevo.android.contacts.widget.module;

/**
 * Colours of a section list (the monitor's timeslot filter): background, item, text, selected item,
 * selected text and the selected item's dot.
 */
public class TimeSlotSectionList {
    public int listBackgroundColor;
    public int defaultItemColor;
    public int defaultTextColor;
    public int selectedItemColor;
    public int selectedTextColor;
    public int selectedDotColor;
}
