/*
 * Carries the id of the door group whose doors ListDoorAccessByGroupIdRequest asks for.
 */
package com.taltevo.rest.aclink;

import com.taltevo.util.StringHelper;

public class ListDoorAccessByGroupIdCommand {
    private Long groupId;

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
