/*
 * Builds a request for the deleteDoorAuth endpoint. The body is a generic AclinkDeleteByIdCommand
 * rather than a door-auth type, and the reply is parsed as plain RestResponseBase.
 */
package com.taltevo.rest.aclink;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;

public final class DeleteDoorAuthRequest extends RestRequestBase {
    public DeleteDoorAuthRequest(Context context, AclinkDeleteByIdCommand cmd) {
        super(context, cmd);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(cmd, "cmd");
        setApi("/aclink/deleteDoorAuth");
        setResponseClazz(RestResponseBase.class);
    }
}
