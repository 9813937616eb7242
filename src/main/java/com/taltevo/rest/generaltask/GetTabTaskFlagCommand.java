/*
 * Request asking which task tabs have hits for a search text within an organization and task type;
 * the answer comes back as a GetTabTaskFlagResponse map. Setters only.
 */
package com.taltevo.rest.generaltask;

import com.taltevo.util.StringHelper;

public class GetTabTaskFlagCommand {
    private Long organizationId;
    private String searchText;
    /**
     * taskType is a String, as are GeneralTaskType codes such as flowCase.
     */
    private String taskType;

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
