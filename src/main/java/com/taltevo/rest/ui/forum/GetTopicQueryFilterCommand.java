/*
 * Write-only request for topic filters within a scene, narrowed by filterType; toString renders it
 * as JSON through StringHelper.
 */
package com.taltevo.rest.ui.forum;

import com.taltevo.util.StringHelper;

public class GetTopicQueryFilterCommand {
    private String sceneToken;
    private String filterType;

    public void setSceneToken(String sceneToken) {
        this.sceneToken = sceneToken;
    }

    public void setFilterType(String filterType) {
        this.filterType = filterType;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
