/*
 * Request for a user's auth form info, scoped by form type, module id, module type and namespace;
 * the fields have setters only, are never read here, and stay null until set.
 */
package com.taltevo.rest.community.admin.user_auth;

public class GetUserAuthFormInfoCommand {
    private Byte authFormType;
    private Long moduleId;
    private String moduleType;
    private Integer namespaceId;

    public void setAuthFormType(Byte authFormType) {
        this.authFormType = authFormType;
    }

    public void setModuleId(Long moduleId) {
        this.moduleId = moduleId;
    }

    public void setModuleType(String moduleType) {
        this.moduleType = moduleType;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }
}
