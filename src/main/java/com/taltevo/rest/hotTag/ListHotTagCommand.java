/*
 * Write-only request for listing hot tags, filtered by service, module, namespace and category and
 * sized by pageSize; with no getters, its fields are read back only by whatever serializes it.
 */
package com.taltevo.rest.hotTag;

public class ListHotTagCommand {
    private Integer pageSize;
    private String serviceType;
    private Byte moduleType;
    private Integer namespaceId;
    private Long categoryId;

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public void setModuleType(Byte moduleType) {
        this.moduleType = moduleType;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }
}
