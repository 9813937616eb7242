/*
 * Builds a request for the remoteOpen endpoint from an AclinkRemoteOpenCommand and parses the
 * reply as a StringRestResponse. The Intrinsics checks reject a null context or command.
 */
package com.taltevo.rest.aclink;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.StringRestResponse;

public final class AclinkRemoteOpenRequest extends RestRequestBase {
    public AclinkRemoteOpenRequest(Context context, AclinkRemoteOpenCommand cmd) {
        super(context, cmd);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(cmd, "cmd");
        setApi("/aclink/remoteOpen");
        setResponseClazz(StringRestResponse.class);
    }
}
