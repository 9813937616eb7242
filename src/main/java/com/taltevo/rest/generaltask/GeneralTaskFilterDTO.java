package com.taltevo.rest.generaltask;

import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * The filter options a task list offers: the source applications and the service types.
 */
public class GeneralTaskFilterDTO {
    private List<GeneralTaskAppDTO> apps;
    private List<String> serviceTypes;

    public List<GeneralTaskAppDTO> getApps() {
        return apps;
    }

    public List<String> getServiceTypes() {
        return serviceTypes;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
