package com.taltevo.android.access;

/**
 * What a user must be to do something: AUTH is a signed-in user.
 */
public enum Access {
    AUTH
}
