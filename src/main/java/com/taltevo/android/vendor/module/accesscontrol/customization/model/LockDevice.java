package com.taltevo.android.vendor.module.accesscontrol.customization.model;

/**
 * A lock in Bluetooth range that one of the user's keys opens.
 */
public class LockDevice {
    private String displayName;
    private String btName;
    private String ownerName;

    public LockDevice(String displayName, String btName, String ownerName) {
        this.displayName = displayName;
        this.btName = btName;
        this.ownerName = ownerName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getBtName() {
        return btName;
    }

    public String getOwnerName() {
        return ownerName;
    }
}
