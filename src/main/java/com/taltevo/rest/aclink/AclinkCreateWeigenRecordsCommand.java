/*
 * Mutable holder for a command with a serial number, a records string, two timestamps and a flag.
 * Every value is boxed and starts as null. Each one is a public field with a getter and setter, so
 * both ways change the same value.
 */
package com.taltevo.rest.aclink;

import com.taltevo.util.StringHelper;

public class AclinkCreateWeigenRecordsCommand {
    public Long sn;
    public String records;
    public Long clockTime;
    public Long checkTime;
    public Boolean needCheckTime;

    public AclinkCreateWeigenRecordsCommand() {
    }

    public Long getCheckTime() {
        return checkTime;
    }

    public Long getClockTime() {
        return clockTime;
    }

    public Boolean getNeedCheckTime() {
        return needCheckTime;
    }

    public String getRecords() {
        return records;
    }

    public Long getSn() {
        return sn;
    }

    public void setCheckTime(Long checkTime) {
        this.checkTime = checkTime;
    }

    public void setClockTime(Long clockTime) {
        this.clockTime = clockTime;
    }

    public void setNeedCheckTime(Boolean needCheckTime) {
        this.needCheckTime = needCheckTime;
    }

    public void setRecords(String records) {
        this.records = records;
    }

    public void setSn(Long sn) {
        this.sn = sn;
    }

    /**
     * Delegates to StringHelper.toJsonString with this object, so the string form is whatever that
     * helper's JSON output gives.
     */
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
