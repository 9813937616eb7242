/*
 * Binds an UpdateDoorAccessCommand to the updateDoorAccess path and names the plain
 * RestResponseBase as the reply class, with no typed payload subclass.
 */
package com.taltevo.rest.aclink;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;

public final class UpdateDoorAccessRequest extends RestRequestBase {
    
    /**
     * <b>URL: /aclink/updateDoorAccess</b>
     */
    public UpdateDoorAccessRequest(Context context, UpdateDoorAccessCommand cmd) {
        super(context, cmd);
        setApi("/aclink/updateDoorAccess");
        setResponseClazz(RestResponseBase.class);
    }
    
    
}
