/*
 * Builds a request for the remoteOpenByHardwareId endpoint from an
 * AclinkRemoteOpenByHardwareIdCommand. The reply is parsed as a StringRestResponse, the same type
 * the plain remoteOpen request uses.
 */
package com.taltevo.rest.aclink;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.StringRestResponse;

public final class AclinkRemoteOpenByHardwareIdRequest extends RestRequestBase {
    public AclinkRemoteOpenByHardwareIdRequest(Context context, AclinkRemoteOpenByHardwareIdCommand cmd) {
        super(context, cmd);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(cmd, "cmd");
        setApi("/aclink/remoteOpenByHardwareId");
        setResponseClazz(StringRestResponse.class);
    }
}
