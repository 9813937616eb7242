/*
 * Builds a request for the deletePhotoById endpoint from a DeletePhotoByIdCommand. It expects a
 * ByteRestResponse, whose single byte carries the result.
 */
package com.taltevo.rest.aclink;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import com.taltevo.android.volley.vendor.RestRequestBase;

public final class DeletePhotoByIdRequest extends RestRequestBase {
    public DeletePhotoByIdRequest(Context context, DeletePhotoByIdCommand cmd) {
        super(context, cmd);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(cmd, "cmd");
        setApi("/aclink/deletePhotoById");
        setResponseClazz(ByteRestResponse.class);
    }
}
