/*
 * Pairs an origin app id with its display name, both mutable. The id is the value to pass back as
 * CountGeneralTasksCommand.originAppId when filtering by this app; toString uses
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.generaltask;

import com.taltevo.util.StringHelper;

/**
 * An application tasks come from, offered as a filter.
 */
public class GeneralTaskAppDTO {
    private Long originAppId;
    private String name;

    public Long getOriginAppId() {
        return originAppId;
    }

    public void setOriginAppId(Long originAppId) {
        this.originAppId = originAppId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
