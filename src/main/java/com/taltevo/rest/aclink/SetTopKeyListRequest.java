/*
 * Builds a request that carries a SetTopKeyListCommand to the setTopKeyList path and expects the
 * reply as a StringRestResponse.
 */
package com.taltevo.rest.aclink;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.StringRestResponse;

public final class SetTopKeyListRequest extends RestRequestBase {
    
    /**
     * <b>URL: /aclink/setTopKeyList</b>
     */
    public SetTopKeyListRequest(Context context, SetTopKeyListCommand cmd) {
        super(context, cmd);
        setApi("/aclink/setTopKeyList");
        setResponseClazz(StringRestResponse.class);
    }
    
    
}
