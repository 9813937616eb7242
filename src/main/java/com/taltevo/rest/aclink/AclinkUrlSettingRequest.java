/*
 * Builds a request for the getSocketUrlMgmtCmd endpoint from an AclinkUrlSettingCommand. Its reply
 * is parsed as ActivingRestResponse, the same type the activing request expects.
 */
package com.taltevo.rest.aclink;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import com.taltevo.android.volley.vendor.RestRequestBase;

public final class AclinkUrlSettingRequest extends RestRequestBase {
    public AclinkUrlSettingRequest(Context context, AclinkUrlSettingCommand cmd) {
        super(context, cmd);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(cmd, "cmd");
        setApi("/aclink/getSocketUrlMgmtCmd");
        setResponseClazz(ActivingRestResponse.class);
    }
}
