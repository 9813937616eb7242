package com.taltevo.android.vendor.module.accesscontrol;

/**
 * Load state of a Resource. QUIT: the request got no answer from the server.
 */
public enum Status {
    LOADING, SUCCESS, ERROR, QUIT
}
