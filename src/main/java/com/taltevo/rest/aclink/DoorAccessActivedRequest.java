/*
 * Builds a request for the active endpoint from a DoorAccessActivedCommand and parses the reply as
 * QueryMessagesRestResponse. The activeV2 request differs from it only in path.
 */
package com.taltevo.rest.aclink;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import com.taltevo.android.volley.vendor.RestRequestBase;

public final class DoorAccessActivedRequest extends RestRequestBase {
    public DoorAccessActivedRequest(Context context, DoorAccessActivedCommand cmd) {
        super(context, cmd);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(cmd, "cmd");
        setApi("/aclink/active");
        setResponseClazz(QueryMessagesRestResponse.class);
    }
}
