/*
 * Carries a FlowCaseTrackDTO as the payload of a RestResponseBase reply, with getter and setter
 * for that payload.
 */
package com.taltevo.rest.flow;

import com.taltevo.rest.RestResponseBase;

public class GetFlowCaseTrackRestResponse extends RestResponseBase {
    private FlowCaseTrackDTO response;

    public FlowCaseTrackDTO getResponse() {
        return response;
    }

    public void setResponse(FlowCaseTrackDTO response) {
        this.response = response;
    }
}
