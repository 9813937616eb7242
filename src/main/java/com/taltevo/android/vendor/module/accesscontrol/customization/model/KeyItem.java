package com.taltevo.android.vendor.module.accesscontrol.customization.model;

/**
 * A Bluetooth key of the user: the door, its lock's Bluetooth name and the door's owner.
 */
public class KeyItem {
    private String doorName;
    private String btName;
    private String ownerName;

    public KeyItem(String doorName, String btName, String ownerName) {
        this.doorName = doorName;
        this.btName = btName;
        this.ownerName = ownerName;
    }

    public String getDoorName() {
        return doorName;
    }

    public String getBtName() {
        return btName;
    }

    public String getOwnerName() {
        return ownerName;
    }
}
