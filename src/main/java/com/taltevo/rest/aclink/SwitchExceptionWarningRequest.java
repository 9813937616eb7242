/*
 * Builds the request for the monitor switchExceptionWarning path. Its constructor takes an
 * OpenExceptionWarningCommand as the body, and the reply is read as a StringRestResponse.
 */
package com.taltevo.rest.aclink;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.StringRestResponse;

public final class SwitchExceptionWarningRequest extends RestRequestBase {
    
    /**
     * <b>URL: /aclink/monitor/switchExceptionWarning</b>
     * <p>
     * 异常警告开关
     * </p>
     */
    public SwitchExceptionWarningRequest(Context context, OpenExceptionWarningCommand cmd) {
        super(context, cmd);
        setApi("/aclink/monitor/switchExceptionWarning");
        setResponseClazz(StringRestResponse.class);
    }
    
    
}
