/*
 * Request body for deleting one apartment application, identified by applicationId and scoped by
 * namespaceId and projectId. All three are nullable and unchecked here, and toString renders them
 * as JSON via StringHelper.
 */
package com.taltevo.rest.dingzhi.gangwanyijia;

import com.taltevo.util.StringHelper;

/**
 * <ul>
 * <li>applicationId: 安居申请ID</li>
 * <li>namespaceId: 域空间ID</li>
 * <li>projectId: 项目ID</li>
 * </ul>
 */
public class DeleteApartmentApplicationCommand {

    /**
     * Same Long type as applicationId in CreateApartmentApplicationResponse.
     */
    public Long applicationId;
    public Integer namespaceId;
    public Long projectId;

    public Long getApplicationId() {
        return applicationId;
    }

    public Integer getNamespaceId() {
        return namespaceId;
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

    public void setProjectId(Long projectId) {
        this.projectId = projectId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
