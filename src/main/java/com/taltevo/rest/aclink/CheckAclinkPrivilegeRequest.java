/*
 * Builds a request for the checkAclinkPrivilege endpoint with a StringRestResponse reply.
 * CheckAclinkPrivilegeCommand is also the body of the management-auth and monitor-privilege
 * checks, which differ in path and reply type.
 */
package com.taltevo.rest.aclink;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.StringRestResponse;

public final class CheckAclinkPrivilegeRequest extends RestRequestBase {
    public CheckAclinkPrivilegeRequest(Context context, CheckAclinkPrivilegeCommand command) {
        super(context, command);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(command, "command");
        setApi("/aclink/checkAclinkPrivilege");
        setResponseClazz(StringRestResponse.class);
    }
}
