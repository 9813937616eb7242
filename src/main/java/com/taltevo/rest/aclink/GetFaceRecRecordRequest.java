/*
 * Sends a GetFaceRecRecordCommand to /aclink/getFaceRecRecord and parses the returned page of
 * face-recognition passages as GetFaceRecRecordRestResponse.
 */
package com.taltevo.rest.aclink;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;

public final class GetFaceRecRecordRequest extends RestRequestBase {
    public GetFaceRecRecordRequest(Context context, GetFaceRecRecordCommand cmd) {
        super(context, cmd);
        setApi("/aclink/getFaceRecRecord");
        setResponseClazz(GetFaceRecRecordRestResponse.class);
    }
}
