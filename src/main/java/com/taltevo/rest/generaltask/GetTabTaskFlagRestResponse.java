/*
 * Carries a GetTabTaskFlagResponse, the per-tab hit flags, as the payload of a RestResponseBase
 * reply, with getter and setter.
 */
package com.taltevo.rest.generaltask;

import com.taltevo.rest.RestResponseBase;

public class GetTabTaskFlagRestResponse extends RestResponseBase {
    private GetTabTaskFlagResponse response;

    public GetTabTaskFlagResponse getResponse() {
        return response;
    }

    public void setResponse(GetTabTaskFlagResponse response) {
        this.response = response;
    }
}
