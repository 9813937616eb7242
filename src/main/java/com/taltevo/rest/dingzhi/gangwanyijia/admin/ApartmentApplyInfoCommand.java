/*
 * Carries the three identifiers of an apartment application lookup: application, namespace and
 * project ids. All are boxed types, so each stays null after the no-argument constructor until its
 * setter runs or the public field is written.
 */
package com.taltevo.rest.dingzhi.gangwanyijia.admin;

import com.taltevo.util.StringHelper;

public class ApartmentApplyInfoCommand {

    public Long applicationId;

    public Integer namespaceId;

    public Long projectId;

    public ApartmentApplyInfoCommand() {
    }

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
        // The text form is the JSON produced by StringHelper for this instance, not a hand-built
        // string, so new fields need no change here.
        return StringHelper.toJsonString(this);
    }
}
