package com.taltevo.android.forum;

public class ForumConstant {
    /**
     * The editor posts to the forum it is given, not to a chosen one.
     */
    public static final int DEFAULT_FORUM = 0;
}
