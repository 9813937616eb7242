package com.taltevo.rest.flow;

import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * The track record of a flow case: its lanes in order.
 */
public class FlowCaseTrackDTO {
    private List<FlowLaneLogDTO> lanes;

    public List<FlowLaneLogDTO> getLanes() {
        return lanes;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
