/*
 * Builds a request for the activing endpoint from a DoorAccessActivingCommand and parses the reply
 * as ActivingRestResponse. A null context or command fails the Intrinsics checks.
 */
package com.taltevo.rest.aclink;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import com.taltevo.android.volley.vendor.RestRequestBase;

public final class DoorAccessActivingRequest extends RestRequestBase {
    public DoorAccessActivingRequest(Context context, DoorAccessActivingCommand cmd) {
        super(context, cmd);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(cmd, "cmd");
        setApi("/aclink/activing");
        setResponseClazz(ActivingRestResponse.class);
    }
}
