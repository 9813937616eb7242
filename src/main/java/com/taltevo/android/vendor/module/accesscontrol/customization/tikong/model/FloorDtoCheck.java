/*
 * Mutable row state pairing a FloorDTO with a checked flag; the public fields and the accessors
 * read and write the same values.
 */
package com.taltevo.android.vendor.module.accesscontrol.customization.tikong.model;

import com.taltevo.rest.aclink.FloorDTO;

/**
 * 默认门禁
 * 勾选状态
 */
public class FloorDtoCheck {

    public FloorDTO floorDTO;
    /**
     * Defaults to false, so a new instance starts unchecked.
     */
    public boolean isCheck;

    public FloorDTO getFloorDTO() {
        return floorDTO;
    }

    public void setFloorDTO(FloorDTO floorDTO) {
        this.floorDTO = floorDTO;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

}
