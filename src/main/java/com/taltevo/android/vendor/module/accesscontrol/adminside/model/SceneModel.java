/*
 * Mutable bean pairing an owner id and owner type with a scene name. The fields are public, so the
 * getters and setters are not the only way in. TypeConst.sceneModel holds one static instance.
 */
package com.taltevo.android.vendor.module.accesscontrol.adminside.model;

public class SceneModel {

    public long ownerId;

    public byte ownerType;

    public String sceneName;

    public long getOwnerId() {
        return ownerId;
    }

    public byte getOwnerType() {
        return ownerType;
    }

    public String getSceneName() {
        return sceneName;
    }


    public void setOwnerId(long ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwnerType(byte ownerType) {
        this.ownerType = ownerType;
    }

    public void setSceneName(String sceneName) {
        this.sceneName = sceneName;
    }
}
