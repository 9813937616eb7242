/*
 * Request for the service types of a forum category in a namespace; moduleType is a Byte, the same
 * type as ForumModuleType codes such as FORUM's 1. Setters only.
 */
package com.taltevo.rest.forum;

public class ListForumServiceTypesCommand {
    private Long categoryId;
    private Integer namespaceId;
    private Byte moduleType;

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setModuleType(Byte moduleType) {
        this.moduleType = moduleType;
    }
}
