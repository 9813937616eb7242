/*
 * Builds the request for the monitor listLocalCameras path: the caller's ListLocalCamerasCommand
 * goes to the base class, and ListLocalCamerasRestResponse is named as the reply type.
 */
package com.taltevo.rest.aclink;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;

public final class ListLocalCamerasRequest extends RestRequestBase {
    
    /**
     * <b>URL: /aclink/monitor/listLocalCameras</b>
     * <p>
     * 获取摄像头列表
     * </p>
     */
    public ListLocalCamerasRequest(Context context, ListLocalCamerasCommand cmd) {
        super(context, cmd);
        setApi("/aclink/monitor/listLocalCameras");
        setResponseClazz(ListLocalCamerasRestResponse.class);
    }
    
    
}
