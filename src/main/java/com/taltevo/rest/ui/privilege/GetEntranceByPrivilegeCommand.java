/*
 * Request parameters for looking up an entrance privilege by module and scene token. The fields
 * can only be set, and toString writes them out as JSON through StringHelper.
 */
package com.taltevo.rest.ui.privilege;

import com.taltevo.util.StringHelper;

public class GetEntranceByPrivilegeCommand {
    private String module;
    private String sceneToken;

    public void setModule(String module) {
        this.module = module;
    }

    public void setSceneToken(String sceneToken) {
        this.sceneToken = sceneToken;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
