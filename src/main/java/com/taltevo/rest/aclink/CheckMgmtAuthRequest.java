/*
 * Builds a request for the checkMgmtAuth endpoint. It reuses CheckAclinkPrivilegeCommand as the
 * body and, like the privilege check, expects a StringRestResponse, so only the path tells the two
 * apart.
 */
package com.taltevo.rest.aclink;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.StringRestResponse;

public final class CheckMgmtAuthRequest extends RestRequestBase {
    public CheckMgmtAuthRequest(Context context, CheckAclinkPrivilegeCommand cmd) {
        super(context, cmd);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(cmd, "cmd");
        setApi("/aclink/checkMgmtAuth");
        setResponseClazz(StringRestResponse.class);
    }
}
