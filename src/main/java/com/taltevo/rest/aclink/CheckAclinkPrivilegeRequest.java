package com.taltevo.rest.aclink;

import android.content.Context;

import c.n.c.i;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.StringRestResponse;

public final class CheckAclinkPrivilegeRequest extends RestRequestBase {
    public CheckAclinkPrivilegeRequest(Context context, CheckAclinkPrivilegeCommand command) {
        super(context, command);
        i.b(context, "context");
        i.b(command, "command");
        // CheckMgmtAuthRequest sends the same command type and expects the same response class;
        // only the path differs.
        setApi("/aclink/checkAclinkPrivilege");
        setResponseClazz(StringRestResponse.class);
    }
}
