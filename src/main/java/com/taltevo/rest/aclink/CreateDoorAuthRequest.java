/*
 * Builds a request for the createAuth endpoint from a CreateDoorAuthCommand. The reply is parsed
 * only as RestResponseBase, so no subclass-specific payload is decoded.
 */
package com.taltevo.rest.aclink;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;

public final class CreateDoorAuthRequest extends RestRequestBase {
    public CreateDoorAuthRequest(Context context, CreateDoorAuthCommand cmd) {
        super(context, cmd);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(cmd, "cmd");
        setApi("/aclink/createAuth");
        setResponseClazz(RestResponseBase.class);
    }
}
