/*
 * Requests the per-tab task flags by sending a GetTabTaskFlagCommand to the getTabTaskFlag API and
 * reading a GetTabTaskFlagRestResponse back.
 */
package com.taltevo.android.task.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.generaltask.GetTabTaskFlagCommand;
import com.taltevo.rest.generaltask.GetTabTaskFlagRestResponse;

public class GetTabTaskFlagRequest extends RestRequestBase {
    public GetTabTaskFlagRequest(Context context, GetTabTaskFlagCommand command) {
        super(context, command);
        setApi("/generaltask/getTabTaskFlag");
        setResponseClazz(GetTabTaskFlagRestResponse.class);
    }
}
