/*
 * Builds a request for the deletePhotoByIds endpoint with the same DeletePhotoByIdCommand body as
 * the single-photo delete. It parses the reply as plain RestResponseBase instead of
 * ByteRestResponse.
 */
package com.taltevo.rest.aclink;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;

public final class DeletePhotoByIdsRequest extends RestRequestBase {
    public DeletePhotoByIdsRequest(Context context, DeletePhotoByIdCommand cmd) {
        super(context, cmd);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(cmd, "cmd");
        setApi("/aclink/deletePhotoByIds");
        setResponseClazz(RestResponseBase.class);
    }
}
