/*
 * Builds a request that sends an AclinkSyncTimerCommand to the syncTimer path and reads the reply
 * into SyncTimerRestResponse.
 */
package com.taltevo.rest.aclink;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;

public final class SyncTimerRequest extends RestRequestBase {
    
    /**
     * <b>URL: /aclink/syncTimer</b>
     */
    public SyncTimerRequest(Context context, AclinkSyncTimerCommand cmd) {
        super(context, cmd);
        setApi("/aclink/syncTimer");
        setResponseClazz(SyncTimerRestResponse.class);
    }
    
    
}
