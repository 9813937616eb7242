/*
 * Fetches one layout from /launchpad/getLaunchPadLayout with a GetLaunchPadLayoutCommand and reads
 * it as GetLaunchPadLayoutRestResponse, without caching it.
 */
package com.taltevo.android.rest.launchpadbase;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.launchpad.GetLaunchPadLayoutCommand;
import com.taltevo.rest.launchpadbase.GetLaunchPadLayoutRestResponse;

/**
 * A custom launchpad layout by its id.
 */
public class GetLaunchPadLayoutRequest extends RestRequestBase {

    public GetLaunchPadLayoutRequest(Context context, GetLaunchPadLayoutCommand command) {
        super(context, command);
        setApi("/launchpad/getLaunchPadLayout");
        setResponseClazz(GetLaunchPadLayoutRestResponse.class);
    }
}
