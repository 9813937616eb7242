package com.taltevo.rest.aclink;

import android.content.Context;

import c.n.c.i;

import com.taltevo.android.volley.vendor.RestRequestBase;

public final class DoorAccessActivedRequest extends RestRequestBase {
    public DoorAccessActivedRequest(Context context, DoorAccessActivedCommand cmd) {
        super(context, cmd);
        i.b(context, "context");
        i.b(cmd, "cmd");
        setApi("/aclink/active");
        // The reply is parsed as QueryMessagesRestResponse, which DoorAccessActiveV2Request also
        // uses.
        setResponseClazz(QueryMessagesRestResponse.class);
    }
}
