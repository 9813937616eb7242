/*
 * Write-only request naming the scene whose communities are listed; toString renders it as JSON.
 */
package com.taltevo.rest.ui.organization;

import com.taltevo.util.StringHelper;

public class ListCommunitiesBySceneCommand {
    private String sceneToken;

    public void setSceneToken(String sceneToken) {
        this.sceneToken = sceneToken;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
