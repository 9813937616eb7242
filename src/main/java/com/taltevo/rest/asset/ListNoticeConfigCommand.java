/*
 * Holds the filters of a notice configuration listing request as a public-field bean with
 * accessors, and toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.asset;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

public class ListNoticeConfigCommand {

    /**
     * The NotNull constraints on namespaceId, ownerId and ownerType only take effect when a Bean
     * Validation validator is run on this object; the setters still accept null.
     */
    @NotNull
    public Integer namespaceId;

    @NotNull
    public Long ownerId;

    @NotNull
    public String ownerType;

    public Long organizationId;

    public String noticeType;

    public Long categoryId;

    public Long moduleId;

    /**
     * allScope is a boxed Boolean, so it has three states, true, false and null, and code that
     * unboxes it directly throws NullPointerException when it is null.
     */
    public Boolean allScope;


    public Boolean getAllScope() {
        return allScope;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public Long getModuleId() {
        return moduleId;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public String getNoticeType() {
        return noticeType;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public void setAllScope(Boolean allScope) {
        this.allScope = allScope;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public void setModuleId(Long moduleId) {
        this.moduleId = moduleId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setNoticeType(String noticeType) {
        this.noticeType = noticeType;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
