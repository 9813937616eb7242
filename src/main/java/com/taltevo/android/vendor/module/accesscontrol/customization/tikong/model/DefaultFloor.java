/*
 * Plain mutable holder pairing a FloorDTO with a long group id, reachable through its public
 * fields or its accessors.
 */
package com.taltevo.android.vendor.module.accesscontrol.customization.tikong.model;

import com.taltevo.rest.aclink.FloorDTO;

/**
 * 用来保存默认门禁信息
 * 包含楼层和门禁群组
 */
public class DefaultFloor {

    public FloorDTO floorDTO;

    /**
     * Primitive long, so an unset id reads as 0 rather than null.
     */
    public long groupId;

    public FloorDTO getFloorDTO() {
        return floorDTO;
    }

    public void setFloorDTO(FloorDTO floorDTO) {
        this.floorDTO = floorDTO;
    }

    public long getGroupId() {
        return groupId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }
}
