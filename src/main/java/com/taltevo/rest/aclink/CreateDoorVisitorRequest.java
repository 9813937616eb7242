/*
 * Builds a request for the createDoorVistor endpoint from a CreateDoorVisitorCommand and parses
 * the reply as plain RestResponseBase. The path string must stay exactly as written to reach the
 * same endpoint.
 */
package com.taltevo.rest.aclink;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;

public final class CreateDoorVisitorRequest extends RestRequestBase {
    public CreateDoorVisitorRequest(Context context, CreateDoorVisitorCommand cmd) {
        super(context, cmd);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(cmd, "cmd");
        setApi("/aclink/createDoorVistor");
        setResponseClazz(RestResponseBase.class);
    }
}
