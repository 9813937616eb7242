package com.taltevo.rest.ui.forum;

import com.taltevo.util.StringHelper;

/**
 * searchFlag 1 searches every forum of the scene, 0 only the current one. A null pageAnchor asks for the first page.
 */
public class SearchTopicBySceneCommand {
    private String queryString;
    private Long pageAnchor;
    private String sceneToken;
    private Integer searchFlag;

    public String getQueryString() {
        return queryString;
    }

    public void setQueryString(String queryString) {
        this.queryString = queryString;
    }

    public Long getPageAnchor() {
        return pageAnchor;
    }

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }

    public void setSceneToken(String sceneToken) {
        this.sceneToken = sceneToken;
    }

    public void setSearchFlag(Integer searchFlag) {
        this.searchFlag = searchFlag;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
