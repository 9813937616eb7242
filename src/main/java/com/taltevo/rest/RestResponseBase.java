package com.taltevo.rest;

import com.taltevo.util.StringHelper;

/**
 * The backend's JSON envelope. errorCode 200 is a success; any other code comes with its
 * errorDescription. Payload classes extend this with a "response" field.
 */
public class RestResponseBase {
    public static final int SUCCESS = 200;

    private String version;
    private Integer errorCode;
    private String errorScope;
    private String errorDescription;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public Integer getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(Integer errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorScope() {
        return errorScope;
    }

    public void setErrorScope(String errorScope) {
        this.errorScope = errorScope;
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
