/*
 * Project entry filled by Gson from the project list response; toString renders it as JSON.
 */
package com.taltevo.rest.acl;

import com.taltevo.util.StringHelper;

/**
 * A project (a community) the user is related to.
 */
public class ProjectDTO {
    /**
     * Boxed, so it is null when the JSON omits it.
     */
    private Long projectId;
    private String projectName;

    public Long getProjectId() {
        return projectId;
    }

    public void setProjectId(Long projectId) {
        this.projectId = projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
