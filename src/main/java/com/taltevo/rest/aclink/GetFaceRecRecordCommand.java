package com.taltevo.rest.aclink;

import com.taltevo.util.StringHelper;

/**
 * One page of face-recognition passages of a door (null: all) between startTime and endTime,
 * entering or leaving, of one authorisation type (null: all), whose name holds the keyword.
 */
public class GetFaceRecRecordCommand {
    private Long ownerId;
    private Byte ownerType;
    private Long doorId;
    private Byte authType;
    private Long startTime;
    private Long endTime;
    private Byte enterStatus;
    private String keyword;
    private Long pageAnchor;

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwnerType(Byte ownerType) {
        this.ownerType = ownerType;
    }

    public void setDoorId(Long doorId) {
        this.doorId = doorId;
    }

    public void setAuthType(Byte authType) {
        this.authType = authType;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public void setEnterStatus(Byte enterStatus) {
        this.enterStatus = enterStatus;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
