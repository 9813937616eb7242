/*
 * Wraps the per-time-slice door-open counts in the common response envelope; response holds the
 * DoorStatisticResponse payload.
 */
package com.taltevo.rest.aclink;

import com.taltevo.rest.RestResponseBase;

public class GetDoorOpenStatisticsRestResponse extends RestResponseBase {
    private DoorStatisticResponse response;

    public DoorStatisticResponse getResponse() {
        return response;
    }

    public void setResponse(DoorStatisticResponse response) {
        this.response = response;
    }
}
