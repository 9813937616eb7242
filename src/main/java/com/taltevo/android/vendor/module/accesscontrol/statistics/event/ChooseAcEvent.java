/*
 * Carries a chosen door access entry and its list position between components, through public
 * fields or final getters and setters.
 */
package com.taltevo.android.vendor.module.accesscontrol.statistics.event;

import com.taltevo.rest.aclink.DoorAccessDTO;

/**
 * Description: 门禁选择
 */
public final class ChooseAcEvent {
    /**
     * Null until it is set; there is no default value.
     */
    public Integer position;
    public DoorAccessDTO doorAccessDTO;

    public final Integer getPosition() {
        return this.position;
    }

    public final void setPosition(Integer position) {
        this.position = position;
    }

    public final DoorAccessDTO getDoorAccessDTO() {
        return this.doorAccessDTO;
    }

    public final void setDoorAccessDTO(DoorAccessDTO doorAccessDTO) {
        this.doorAccessDTO = doorAccessDTO;
    }
}
