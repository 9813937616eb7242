/*
 * Carries one face-recognition passage returned by the server: who passed, whether entering or
 * leaving, under which authorisation, and when. It exposes getters only, and toString renders it
 * as JSON through StringHelper.
 */
package com.taltevo.rest.aclink;

import com.taltevo.util.StringHelper;

/**
 * One face-recognition passage. logTime is in milliseconds; a null authType is unauthorised.
 */
public class FaceRecRecordDTO {
    private String nickName;
    private Byte enterStatus;
    private Byte authType;
    private Long logTime;

    public String getNickName() {
        return nickName;
    }

    public Byte getEnterStatus() {
        return enterStatus;
    }

    public Byte getAuthType() {
        return authType;
    }

    public Long getLogTime() {
        return logTime;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
