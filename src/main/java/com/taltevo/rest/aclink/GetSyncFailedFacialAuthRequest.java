/*
 * Asks /aclink/getSyncFailedFacialAuth for the doors that failed to sync a face photo, sending the
 * photo id in a SyncFailedFacialAuthCommand.
 */
package com.taltevo.rest.aclink;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;

public final class GetSyncFailedFacialAuthRequest extends RestRequestBase {

    /**
     * <b>URL: /aclink/getSyncFailedFacialAuth</b>
     * <p>
     * 人脸照片同步失败的门禁
     * </p>
     */
    public GetSyncFailedFacialAuthRequest(Context context, SyncFailedFacialAuthCommand cmd) {
        super(context, cmd);
        setApi("/aclink/getSyncFailedFacialAuth");
        // Only the common envelope type is given here, so the answer has no typed payload field.
        setResponseClazz(RestResponseBase.class);
    }
}
