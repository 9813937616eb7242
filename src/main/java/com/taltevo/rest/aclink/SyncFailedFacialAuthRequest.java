/*
 * Carries a SyncFailedFacialAuthCommand to the syncFailedFacialAuth path and names the plain
 * RestResponseBase as its reply class, so no typed payload subclass is involved.
 */
package com.taltevo.rest.aclink;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;

public final class SyncFailedFacialAuthRequest extends RestRequestBase {
    
    /**
     * <b>URL: /aclink/syncFailedFacialAuth</b>
     * <p>
     * 失败人脸上传
     * </p>
     */
    public SyncFailedFacialAuthRequest(Context context, SyncFailedFacialAuthCommand cmd) {
        super(context, cmd);
        setApi("/aclink/syncFailedFacialAuth");
        setResponseClazz(RestResponseBase.class);
    }
    
    
}
