/*
 * Builds a request for the activingV2 endpoint. It sends a DoorAccessActivingV2Command and parses
 * the reply as ActivingV2RestResponse, the V2 counterpart of the activing request's
 * ActivingRestResponse.
 */
package com.taltevo.rest.aclink;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import com.taltevo.android.volley.vendor.RestRequestBase;

public final class DoorAccessActivingV2Request extends RestRequestBase {
    public DoorAccessActivingV2Request(Context context, DoorAccessActivingV2Command cmd) {
        super(context, cmd);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(cmd, "cmd");
        setApi("/aclink/activingV2");
        setResponseClazz(ActivingV2RestResponse.class);
    }
}
