package com.taltevo.rest.flow;

import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * One lane (stage) of a flow case with the events logged in it.
 */
public class FlowLaneLogDTO {
    private String displayName;
    private List<FlowEventLogDTO> logs;

    public String getDisplayName() {
        return displayName;
    }

    public List<FlowEventLogDTO> getLogs() {
        return logs;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
