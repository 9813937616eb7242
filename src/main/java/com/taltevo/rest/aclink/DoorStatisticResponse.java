package com.taltevo.rest.aclink;

import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * The counts of a statistics query, one per time slice and type.
 */
public class DoorStatisticResponse {
    private List<DoorStatisticByTimeDTO> dtos;

    public List<DoorStatisticByTimeDTO> getDtos() {
        return dtos;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
