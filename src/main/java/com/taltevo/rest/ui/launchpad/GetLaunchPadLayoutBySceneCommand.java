/*
 * Write-only request for a layout chosen by name and version code, within the scene given by
 * sceneToken.
 */
package com.taltevo.rest.ui.launchpad;

public class GetLaunchPadLayoutBySceneCommand {
    private Long versionCode;
    private String name;
    private String sceneToken;

    public void setVersionCode(Long versionCode) {
        this.versionCode = versionCode;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSceneToken(String sceneToken) {
        this.sceneToken = sceneToken;
    }
}
