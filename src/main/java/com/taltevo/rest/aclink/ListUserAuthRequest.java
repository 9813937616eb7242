/*
 * Takes only a Context, so the base request is built without a command before being bound to the
 * listUserAuth path and ListUserAuthRestResponse.
 */
package com.taltevo.rest.aclink;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;

public final class ListUserAuthRequest extends RestRequestBase {
    
    /**
     * <b>URL: /aclink/listUserAuth</b>
     */
    public ListUserAuthRequest(Context context) {
        super(context);
        setApi("/aclink/listUserAuth");
        setResponseClazz(ListUserAuthRestResponse.class);
    }
    
    
}
