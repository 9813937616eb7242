/*
 * Request parameters for fetching an application's attachments, identified by applicationId and
 * scoped by namespace, owner type and project. All fields are nullable wrappers, and nothing here
 * validates them.
 */
package com.taltevo.rest.dingzhi.gangwanyijia;

import com.taltevo.util.StringHelper;

public class GetApartmentApplyAttachmentsCommand {
    public Long applicationId;
    public Integer namespaceId;
    public Byte ownerType;
    public Long projectId;

    public Long getApplicationId() {
        return applicationId;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Byte getOwnerType() {
        return ownerType;
    }

    public Long getProjectId() {
        return projectId;
    }

    public void setApplicationId(Long applicationId) {
        this.applicationId = applicationId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setOwnerType(Byte ownerType) {
        this.ownerType = ownerType;
    }

    public void setProjectId(Long projectId) {
        this.projectId = projectId;
    }

    /**
     * Passes the whole object to StringHelper.toJsonString instead of listing fields, so this
     * method needs no change when fields are added.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
