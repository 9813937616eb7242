/*
 * Write-only request naming an organization, module, app, user and owner (type plus id), along
 * with a communityFetchType byte; toString renders it as JSON through StringHelper.
 * ListUserRelatedProjectByModuleRequest takes it as its command, and
 * ListUserRelatedProjectByModuleRestResponse carries the resulting ProjectDTO list.
 */
package com.taltevo.rest.module;

import com.taltevo.util.StringHelper;

public class ListUserRelatedProjectByModuleCommand {
    private Long organizationId;
    private Long moduleId;
    private Long appId;
    private Long userId;
    private Byte communityFetchType;
    private String ownerType;
    private Long ownerId;

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public void setModuleId(Long moduleId) {
        this.moduleId = moduleId;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public void setCommunityFetchType(Byte communityFetchType) {
        this.communityFetchType = communityFetchType;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
