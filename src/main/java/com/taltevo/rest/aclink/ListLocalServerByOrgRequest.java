/*
 * Wraps a ListLocalServerByOrgCommand in a request for the listLocalServerByOrg path and names
 * ListLocalServerByOrgRestResponse as the class the reply is read into.
 */
package com.taltevo.rest.aclink;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;

public final class ListLocalServerByOrgRequest extends RestRequestBase {
    
    /**
     * <b>URL: /aclink/listLocalServerByOrg</b>
     * <p>
     * 获取Organization server
     * </p>
     */
    public ListLocalServerByOrgRequest(Context context, ListLocalServerByOrgCommand cmd) {
        super(context, cmd);
        setApi("/aclink/listLocalServerByOrg");
        setResponseClazz(ListLocalServerByOrgRestResponse.class);
    }
    
    
}
