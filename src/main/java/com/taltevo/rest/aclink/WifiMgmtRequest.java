/*
 * Builds the request for the wifiMgmt path. It carries an AclinkMgmtCommand and expects the reply
 * as an ActivingRestResponse.
 */
package com.taltevo.rest.aclink;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;

public final class WifiMgmtRequest extends RestRequestBase {
    
    /**
     * <b>URL: /aclink/wifiMgmt</b>
     * <p>
     * 管理wifi
     * </p>
     */
    public WifiMgmtRequest(Context context, AclinkMgmtCommand cmd) {
        super(context, cmd);
        setApi("/aclink/wifiMgmt");
        setResponseClazz(ActivingRestResponse.class);
    }
    
    
}
