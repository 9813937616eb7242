/*
 * Builds a request for the activeV2 endpoint. It shares DoorAccessActivedCommand and the
 * QueryMessagesRestResponse reply type with the active request and differs only in path.
 */
package com.taltevo.rest.aclink;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import com.taltevo.android.volley.vendor.RestRequestBase;

public final class DoorAccessActiveV2Request extends RestRequestBase {
    public DoorAccessActiveV2Request(Context context, DoorAccessActivedCommand cmd) {
        super(context, cmd);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(cmd, "cmd");
        setApi("/aclink/activeV2");
        setResponseClazz(QueryMessagesRestResponse.class);
    }
}
