package com.taltevo.rest.aclink;

import android.content.Context;

import c.n.c.i;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.aclink.admin.AclinkQueryLogsRestResponse;

public final class AclinkQueryLogRequest extends RestRequestBase {
    public AclinkQueryLogRequest(Context context, ListDoorAuthCommand cmd) {
        super(context, cmd);
        i.b(context, "context");
        i.b(cmd, "cmd");
        setApi("/aclink/queryLogsByUserId");
        // Takes a ListDoorAuthCommand and parses the reply with the log response class from the
        // admin package.
        setResponseClazz(AclinkQueryLogsRestResponse.class);
    }
}
