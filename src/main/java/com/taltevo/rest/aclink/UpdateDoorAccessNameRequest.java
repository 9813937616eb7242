/*
 * Sends an UpdateDoorAccessNameCommand to the getDeviceNameUpdateCmd path and names
 * ActivingRestResponse as the reply class.
 */
package com.taltevo.rest.aclink;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;

public final class UpdateDoorAccessNameRequest extends RestRequestBase {
    
    /**
     * <b>URL: /aclink/getDeviceNameUpdateCmd</b>
     * <p>
     * 修改门禁设置名称
     * </p>
     */
    public UpdateDoorAccessNameRequest(Context context, UpdateDoorAccessNameCommand cmd) {
        super(context, cmd);
        setApi("/aclink/getDeviceNameUpdateCmd");
        setResponseClazz(ActivingRestResponse.class);
    }
    
    
}
