package com.taltevo.android.task.model;

/**
 * A time-range option of the filter: its tag (see TaskConstants) and its name.
 */
public class TaskTimeFilter {
    public int tag;
    public String name;

    public TaskTimeFilter(int tag, String name) {
        this.tag = tag;
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
