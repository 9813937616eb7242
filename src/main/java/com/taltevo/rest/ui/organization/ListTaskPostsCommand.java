/*
 * Request for one page of task posts within a scene, filtered by task status and type, an option,
 * a community and an entrance privilege. Only pageAnchor can be read back; toString renders the
 * command as JSON through StringHelper.
 */
package com.taltevo.rest.ui.organization;

import com.taltevo.util.StringHelper;

/**
 * A null pageAnchor asks for the first page.
 */
public class ListTaskPostsCommand {
    private String sceneToken;
    private Byte taskStatus;
    private String taskType;
    private String option;
    private Long communityId;
    private String entrancePrivilege;
    private Long pageAnchor;

    public void setSceneToken(String sceneToken) {
        this.sceneToken = sceneToken;
    }

    public void setTaskStatus(Byte taskStatus) {
        this.taskStatus = taskStatus;
    }

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }

    public void setOption(String option) {
        this.option = option;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public void setEntrancePrivilege(String entrancePrivilege) {
        this.entrancePrivilege = entrancePrivilege;
    }

    public Long getPageAnchor() {
        return pageAnchor;
    }

    /**
     * Copy ListTaskPostsResponse's nextPageAnchor here to get the next page, and stop once it
     * comes back null.
     */
    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
