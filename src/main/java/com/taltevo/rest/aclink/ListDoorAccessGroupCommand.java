package com.taltevo.rest.aclink;

import com.taltevo.util.StringHelper;

/**
 * The doors of an owner (a community or an enterprise).
 */
public class ListDoorAccessGroupCommand {
    private Long ownerId;
    private Byte ownerType;

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwnerType(Byte ownerType) {
        this.ownerType = ownerType;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
