package com.taltevo.rest.aclink;

import com.taltevo.util.StringHelper;

/**
 * A count of one time slice ("14:00" of a day, or "5", a day of a month), for one authorisation
 * type (null: unauthorised), and for door opening its method or for face recognition enter/leave.
 */
public class DoorStatisticByTimeDTO {
    private String createTime;
    private Long number;
    private Byte authType;
    private Long eventType;
    private Byte enterStatus;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public Long getNumber() {
        return number;
    }

    public void setNumber(Long number) {
        this.number = number;
    }

    public Byte getAuthType() {
        return authType;
    }

    public Long getEventType() {
        return eventType;
    }

    public Byte getEnterStatus() {
        return enterStatus;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
