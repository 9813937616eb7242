package com.taltevo.android.vendor.modual.park.model;

/**
 * A row of a sectioned list: a section header (type 0) or an entry (type 1) with the id of what
 * it stands for.
 */
public class Item {
    public int type;
    public String text;
    public Long parentId;
}
