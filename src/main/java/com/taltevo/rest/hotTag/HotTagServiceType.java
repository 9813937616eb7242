/*
 * Pairs each hot tag service kind with the lower-case string code getCode returns.
 */
package com.taltevo.rest.hotTag;

public enum HotTagServiceType {
    TOPIC("topic"), ACTIVITY("activity"), POLL("poll");

    private String code;

    HotTagServiceType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
