package com.taltevo.rest.aclink;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import com.taltevo.android.volley.vendor.RestRequestBase;

public final class AclinkLogCreateRequest extends RestRequestBase {
    public AclinkLogCreateRequest(Context context, AclinkLogCreateCommand cmd) {
        // Java requires the super call first, so the Intrinsics.checkNotNullParameter calls on the
        // arguments run after it.
        super(context, cmd);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(cmd, "cmd");
        setApi("/aclink/createAclinkLog");
        setResponseClazz(CreateAclinkLogRestResponse.class);
    }
}
