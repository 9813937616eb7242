/*
 * Sends a ThirdPartActivingCommand to the thirdPartActiving path, handing it to the base
 * constructor and expecting the reply as a StringRestResponse.
 */
package com.taltevo.rest.aclink;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.StringRestResponse;

public final class ThirdPartActivingRequest extends RestRequestBase {
    
    /**
     * <b>URL: /aclink/thirdPartActiving</b>
     * <p>
     * 三方激活
     * </p>
     */
    public ThirdPartActivingRequest(Context context, ThirdPartActivingCommand cmd) {
        super(context, cmd);
        setApi("/aclink/thirdPartActiving");
        setResponseClazz(StringRestResponse.class);
    }
    
    
}
