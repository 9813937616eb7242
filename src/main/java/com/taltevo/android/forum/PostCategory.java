package com.taltevo.android.forum;

/**
 * What the post editor makes: a plain topic or a vote.
 */
public enum PostCategory {
    GENERAL, VOTE
}
