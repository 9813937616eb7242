package com.taltevo.rest.aclink;

import com.taltevo.util.StringHelper;

/**
 * A QR door key: the door and the code its reader accepts.
 */
public class DoorAccessQRKeyDTO {
    private String doorName;
    private String qrCodeKey;

    public String getDoorName() {
        return doorName;
    }

    public String getQrCodeKey() {
        return qrCodeKey;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
