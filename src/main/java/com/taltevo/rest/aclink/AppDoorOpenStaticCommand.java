/*
 * Command for door-open statistics, with fields set by the setters and read through getters. Every
 * field is boxed, so an unset one is null. By default Gson leaves nulls out of a JSON body, and
 * RestRequestBase.getUrl skips them in a GET query, so only the fields that were set are sent.
 */
package com.taltevo.rest.aclink;

import com.taltevo.util.StringHelper;

/**
 * Door-open statistics query. Screens receive it as JSON and only read it.
 */
public class AppDoorOpenStaticCommand {
    /**
     * Nullable byte code chosen by the caller; no values are checked here.
     */
    private Byte timeAxisType;
    private Long timeStamp;
    private Long ownerId;
    private Byte ownerType;
    private Long doorId;

    public Byte getTimeAxisType() {
        return timeAxisType;
    }

    public Long getTimeStamp() {
        return timeStamp;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public Byte getOwnerType() {
        return ownerType;
    }

    public Long getDoorId() {
        return doorId;
    }

    public void setTimeAxisType(Byte timeAxisType) {
        this.timeAxisType = timeAxisType;
    }

    public void setTimeStamp(Long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwnerType(Byte ownerType) {
        this.ownerType = ownerType;
    }

    public void setDoorId(Long doorId) {
        this.doorId = doorId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
