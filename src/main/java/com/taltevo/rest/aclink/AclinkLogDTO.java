/*
 * Read-only log entry filled by Gson; every field is boxed, so any field the JSON omits stays
 * null.
 */
package com.taltevo.rest.aclink;

import com.taltevo.util.StringHelper;

/**
 * One door-open log entry. logTime is in milliseconds.
 */
public class AclinkLogDTO {
    private String userName;
    /**
     * Nullable byte code; check for null before unboxing.
     */
    private Byte authType;
    private Long eventType;
    private Long logTime;

    public String getUserName() {
        return userName;
    }

    public Byte getAuthType() {
        return authType;
    }

    public Long getEventType() {
        return eventType;
    }

    public Long getLogTime() {
        return logTime;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
