package com.taltevo.rest.messaging;

/**
 * The unread count shown on one app.
 */
public class ModuleBadge {
    private Long appId;
    private Integer count;

    public Long getAppId() {
        return appId;
    }

    public Integer getCount() {
        return count;
    }
}
