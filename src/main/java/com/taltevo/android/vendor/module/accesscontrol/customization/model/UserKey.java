package com.taltevo.android.vendor.module.accesscontrol.customization.model;

/**
 * The Bluetooth door key cached for one user.
 */
public class UserKey {
    private long userId;

    public long getUserId() {
        return userId;
    }
}
