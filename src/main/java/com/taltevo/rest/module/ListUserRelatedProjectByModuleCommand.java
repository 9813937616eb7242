package com.taltevo.rest.module;

import com.taltevo.util.StringHelper;

public class ListUserRelatedProjectByModuleCommand {
    private Long organizationId;
    private Long moduleId;
    private Long appId;
    private Long userId;
    private Byte communityFetchType;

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

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
