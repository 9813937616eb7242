/*
 * Request that posts a GetFlowCaseTrackCommand to /flow/getFlowCaseTrack and parses the reply as a
 * GetFlowCaseTrackRestResponse.
 */
package com.taltevo.android.vendor.modual.workflow.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.flow.GetFlowCaseTrackCommand;
import com.taltevo.rest.flow.GetFlowCaseTrackRestResponse;

public class GetFlowCaseTrackRequest extends RestRequestBase {
    public GetFlowCaseTrackRequest(Context context, GetFlowCaseTrackCommand command) {
        super(context, command);
        // The path and response class are fixed here, so callers supply only the command.
        setApi("/flow/getFlowCaseTrack");
        setResponseClazz(GetFlowCaseTrackRestResponse.class);
    }
}
