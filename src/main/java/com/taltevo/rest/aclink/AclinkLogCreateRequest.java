package com.taltevo.rest.aclink;

import android.content.Context;

import c.n.c.i;

import com.taltevo.android.volley.vendor.RestRequestBase;

public final class AclinkLogCreateRequest extends RestRequestBase {
    public AclinkLogCreateRequest(Context context, AclinkLogCreateCommand cmd) {
        // Java requires the super call first, so the i.b calls on the arguments run after it.
        super(context, cmd);
        i.b(context, "context");
        i.b(cmd, "cmd");
        setApi("/aclink/createAclinkLog");
        setResponseClazz(CreateAclinkLogRestResponse.class);
    }
}
