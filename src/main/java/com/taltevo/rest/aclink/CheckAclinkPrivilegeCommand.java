/*
 * Command for a privilege check that has setters only. Each boxed field stays null until it is
 * set, and Gson then leaves it out of the request.
 */
package com.taltevo.rest.aclink;

import com.taltevo.util.StringHelper;

public class CheckAclinkPrivilegeCommand {
    private Long appId;
    private Long organizationId;
    private Long ownerId;
    private Byte ownerType;
    /**
     * Takes a byte code such as CommunityDoorAccessPrivilegeType.AUTH.getCode().
     */
    private Byte privilegeType;
    private Long userId;

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwnerType(Byte ownerType) {
        this.ownerType = ownerType;
    }

    public void setPrivilegeType(Byte privilegeType) {
        this.privilegeType = privilegeType;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
