package com.taltevo.rest;

import com.taltevo.util.StringHelper;

/**
 * The backend's JSON envelope. errorCode 200 is a success; any other code comes with its
 * errorDescription. Payload classes extend this with a "response" field.
 */
public class RestResponseBase {
    public static final int SUCCESS = 200;

    private Integer errorCode;
    private String errorDescription;

    public Integer getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(Integer errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorDescription() {
        return errorDescription;
    }

    public void setErrorDescription(String errorDescription) {
        this.errorDescription = errorDescription;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
