/*
 * Builds a request for the checkMonitorPrivilege endpoint under /aclink/monitor. It sends a
 * CheckAclinkPrivilegeCommand and parses the reply as CheckMonitorPrivilegeRestResponse, unlike
 * the other two checks that share this command.
 */
package com.taltevo.rest.aclink;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import com.taltevo.android.volley.vendor.RestRequestBase;

public final class CheckMonitorPrivilegeRequest extends RestRequestBase {
    public CheckMonitorPrivilegeRequest(Context context, CheckAclinkPrivilegeCommand cmd) {
        super(context, cmd);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(cmd, "cmd");
        setApi("/aclink/monitor/checkMonitorPrivilege");
        setResponseClazz(CheckMonitorPrivilegeRestResponse.class);
    }
}
