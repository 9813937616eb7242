/*
 * Holds the parameters of a face-recognition statistics query, which the caller fills through
 * setters and hands to GetFaceRecStatisticsRequest; toString renders them as JSON through
 * StringHelper.
 */
package com.taltevo.rest.aclink;

import com.taltevo.util.StringHelper;

/**
 * Face-recognition statistics query: one door (null: all) of an owner, over the day or month of
 * timeStamp.
 */
public class FaceRecStaticCommand {
    /**
     * A TimeAxisType code fits here: PER_HOUR (1) slices a day into hours, and PER_DAY (2) slices
     * a month into days.
     */
    private Byte timeAxisType;
    /**
     * The instant whose day or month the counts cover.
     */
    private Long timeStamp;
    private Long ownerId;
    private Byte ownerType;
    private Long doorId;

    public Byte getTimeAxisType() {
        return timeAxisType;
    }

    public void setTimeAxisType(Byte timeAxisType) {
        this.timeAxisType = timeAxisType;
    }

    public Long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(Long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public Byte getOwnerType() {
        return ownerType;
    }

    public void setOwnerType(Byte ownerType) {
        this.ownerType = ownerType;
    }

    public Long getDoorId() {
        return doorId;
    }

    public void setDoorId(Long doorId) {
        this.doorId = doorId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
