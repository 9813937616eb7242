package com.taltevo.android.vendor.module.accesscontrol.customization.model;

/**
 * A QR door key: the door and the code the reader accepts.
 */
public class QrKey {
    private String doorName;
    private String qrCodeKey;

    public QrKey(String doorName, String qrCodeKey) {
        this.doorName = doorName;
        this.qrCodeKey = qrCodeKey;
    }

    public String getDoorName() {
        return doorName;
    }

    public String getQrCodeKey() {
        return qrCodeKey;
    }
}
