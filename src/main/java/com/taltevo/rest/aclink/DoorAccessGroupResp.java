package com.taltevo.rest.aclink;

import com.taltevo.util.StringHelper;

/**
 * The user's access groups, cached with the id of the user they belong to.
 */
public class DoorAccessGroupResp {
    private Long userId;

    public Long getUserId() {
        return userId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
