package com.taltevo.rest.aclink;

import android.content.Context;

import c.n.c.i;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.StringRestResponse;

public final class AclinkRemoteOpenByHardwareIdRequest extends RestRequestBase {
    public AclinkRemoteOpenByHardwareIdRequest(Context context, AclinkRemoteOpenByHardwareIdCommand cmd) {
        super(context, cmd);
        i.b(context, "context");
        i.b(cmd, "cmd");
        // Uses the same StringRestResponse as AclinkRemoteOpenRequest; only the path and the
        // command class differ.
        setApi("/aclink/remoteOpenByHardwareId");
        setResponseClazz(StringRestResponse.class);
    }
}
