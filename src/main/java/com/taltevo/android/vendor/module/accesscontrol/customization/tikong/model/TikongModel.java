/*
 * Mutable, serializable entry that wraps a DoorAccessGroupDTO with an optional nearby
 * WanglongDevice, a near flag and a default FloorDTO. Its natural ordering looks only at the near
 * flag, so sorting a list of these moves near entries ahead of the rest.
 */
package com.taltevo.android.vendor.module.accesscontrol.customization.tikong.model;

import com.taltevo.android.vendor.module.accesscontrol.customization.model.WanglongDevice;
import com.taltevo.rest.aclink.DoorAccessGroupDTO;
import com.taltevo.rest.aclink.FloorDTO;

import java.io.Serializable;

public class TikongModel implements Comparable<TikongModel>, Serializable {

    public DoorAccessGroupDTO dto;

    public WanglongDevice nearDevice;

    /**
     * Drives compareTo; setNear and setNearDevice are independent, so callers must keep this flag
     * and nearDevice in step themselves.
     */
    public boolean isNear;

    public FloorDTO defaultFloor;

    public FloorDTO getDefaultFloor() {
        return defaultFloor;
    }

    public void setDefaultFloor(FloorDTO defaultFloor) {
        this.defaultFloor = defaultFloor;
    }

    public boolean isNear() {
        return isNear;
    }

    public void setNear(boolean near) {
        isNear = near;
    }

    public WanglongDevice getNearDevice() {
        return nearDevice;
    }

    public void setNearDevice(WanglongDevice nearDevice) {
        this.nearDevice = nearDevice;
    }

    public DoorAccessGroupDTO getDto() {
        return dto;
    }

    public void setDto(DoorAccessGroupDTO dto) {
        this.dto = dto;
    }

    /**
     * Puts near entries first: returns -1 when only this one is near, 1 when only o is near, and 0
     * for null o or when both or neither are near.
     */
    @Override
    public int compareTo(TikongModel o) {
        // Equal-near entries compare as 0, so a stable sort such as Collections.sort keeps their
        // existing order, e.g. [far A, near B, far C] becomes [B, A, C].
        if (o != null) {
            if (isNear && !o.isNear) {
                return -1;
            } else if (o.isNear && !isNear) {
                return 1;
            }
        }

        return 0;
    }
}
