package com.taltevo.rest.aclink;

import com.taltevo.util.StringHelper;

/**
 * A door key of the user. status 100 marks a remote open in progress on the app's side.
 */
public class AesUserKeyDTO {
    private Long authId;
    private String doorName;
    private String hardwareId;
    private String ownerName;
    private Byte status;

    public Long getAuthId() {
        return authId;
    }

    public String getDoorName() {
        return doorName;
    }

    public String getHardwareId() {
        return hardwareId;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public Byte getStatus() {
        return status;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
