/*
 * Serializable holder of nullable ids and an app name that give a message its scope. Each field is
 * public and also has a getter and setter, so both paths share the same state. toString renders
 * the object as JSON through StringHelper.
 */
package com.taltevo.rest.messaging;

import com.taltevo.util.StringHelper;

import java.io.Serializable;

public class MsgContext implements Serializable {

    /**
     * Boxed Long fields default to null, unlike primitive long, which would default to 0.
     */
    public Long appId;

    public Long namespaceId;

    public Long communityId;

    public Long addressId;

    public Long organizationId;
    
    public Long familyId;


    public String appName;
    
    public Long moduleId;
    
    public Long sourceNamespaceId;

    /**
     * Sets nothing, so every field stays null until a setter or direct assignment fills it.
     */
    public MsgContext() {
    }

    public Long getAddressId() {
        return addressId;
    }

    public Long getAppId() {
        return appId;
    }

    public String getAppName() {
        return appName;
    }

    public Long getCommunityId() {
        return communityId;
    }

    public Long getFamilyId() {
        return familyId;
    }

    public Long getModuleId() {
        return moduleId;
    }

    public Long getNamespaceId() {
        return namespaceId;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public Long getSourceNamespaceId() {
        return sourceNamespaceId;
    }

    public void setAddressId(Long addressId) {
        this.addressId = addressId;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public void setFamilyId(Long familyId) {
        this.familyId = familyId;
    }

    public void setModuleId(Long moduleId) {
        this.moduleId = moduleId;
    }

    public void setNamespaceId(Long namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public void setSourceNamespaceId(Long sourceNamespaceId) {
        this.sourceNamespaceId = sourceNamespaceId;
    }

    @Override
    public String toString() {
        // Serializes field values at call time, so the string reflects every setter call made
        // before it.
        return StringHelper.toJsonString(this);
    }
}
