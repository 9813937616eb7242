/*
 * Builds a request for the queryLogsByUserId endpoint. It sends a ListDoorAuthCommand as the body
 * and parses replies as AclinkQueryLogsRestResponse from the admin package.
 */
package com.taltevo.rest.aclink;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.aclink.admin.AclinkQueryLogsRestResponse;

public final class AclinkQueryLogRequest extends RestRequestBase {
    public AclinkQueryLogRequest(Context context, ListDoorAuthCommand cmd) {
        super(context, cmd);
        Intrinsics.checkNotNullParameter(context, "context");
        // A null context or command fails these Intrinsics checks and throws.
        Intrinsics.checkNotNullParameter(cmd, "cmd");
        setApi("/aclink/queryLogsByUserId");
        setResponseClazz(AclinkQueryLogsRestResponse.class);
    }
}
