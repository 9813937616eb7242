/*
 * Builds the request for the updateAndQueryQR path. Its body is an
 * AclinkUpdateLinglingStoreyCommand, and its reply is read into ListDoorAccessQRKeyRestResponse.
 */
package com.taltevo.rest.aclink;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;

public final class UpdateAndQueryQRRequest extends RestRequestBase {
    
    /**
     * <b>URL: /aclink/updateAndQueryQR</b>
     * <p>
     * 更新并查询QR列表
     * </p>
     */
    public UpdateAndQueryQRRequest(Context context, AclinkUpdateLinglingStoreyCommand cmd) {
        super(context, cmd);
        setApi("/aclink/updateAndQueryQR");
        setResponseClazz(ListDoorAccessQRKeyRestResponse.class);
    }
    
    
}
