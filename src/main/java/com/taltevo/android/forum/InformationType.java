package com.taltevo.android.forum;

/**
 * A kind of post the feed can be filtered by: its category id (0 for all posts) and its title.
 */
public class InformationType {
    private final long mType;
    private final String mTitle;

    public InformationType(long type, String title) {
        mType = type;
        mTitle = title;
    }

    public long getType() {
        return mType;
    }

    public String getTitle() {
        return mTitle;
    }
}
