/*
 * Returns the PC work platform apps as a list plus a separate task platform entry, both typed as
 * PCWorkPlatformAppDTO; toString renders the object as JSON.
 */
package com.taltevo.rest.servicemoduleapp;

import com.taltevo.discover.ItemType;
import com.taltevo.rest.portal.PCWorkPlatformAppDTO;
import com.taltevo.util.StringHelper;

import java.util.List;

public class ListPCWorkPlatformAppsResponse {
    
	@ItemType(PCWorkPlatformAppDTO.class)
    public List<PCWorkPlatformAppDTO> pcWorkPlatformAppDTOS;

    /**
     * This field holds a single object, not a list, yet it carries the same ItemType annotation as
     * the list above.
     */
    @ItemType(PCWorkPlatformAppDTO.class)
    public PCWorkPlatformAppDTO taskPlatformDTO;

    public List<PCWorkPlatformAppDTO> getPcWorkPlatformAppDTOS() {
        return pcWorkPlatformAppDTOS;
    }

    public PCWorkPlatformAppDTO getTaskPlatformDTO() {
        return taskPlatformDTO;
    }

    public void setPcWorkPlatformAppDTOS(List<PCWorkPlatformAppDTO> pcWorkPlatformAppDTOS) {
        this.pcWorkPlatformAppDTOS = pcWorkPlatformAppDTOS;
    }

    public void setTaskPlatformDTO(PCWorkPlatformAppDTO taskPlatformDTO) {
        this.taskPlatformDTO = taskPlatformDTO;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
