/*
 * Query parameters for listing applications by namespace, project and owner, with pageAnchor and
 * pageSize controlling paging. Nothing here checks or defaults them, so each may arrive null.
 */
package com.taltevo.rest.dingzhi.gangwanyijia;

import com.taltevo.util.StringHelper;

public class ListApartmentApplicationsCommand {
    public Integer namespaceId;
    
    public Long ownerUid;

    /**
     * Kept as a Long rather than a page index. How it selects the next page, and what null means,
     * is decided by whoever reads it.
     */
    public Long pageAnchor;

    public Integer pageSize;

    public Long projectId;

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Long getOwnerUid() {
        return ownerUid;
    }

    public Long getPageAnchor() {
        return pageAnchor;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public Long getProjectId() {
        return projectId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setOwnerUid(Long ownerUid) {
        this.ownerUid = ownerUid;
    }

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setProjectId(Long projectId) {
        this.projectId = projectId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
