/*
 * Builds a request for the address of the activation intro page, with no command body; the answer
 * is parsed as a StringRestResponse.
 */
package com.taltevo.rest.aclink;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.StringRestResponse;

public final class GetActiveIntroUrlRequest extends RestRequestBase {

    /**
     * <b>URL: /aclink/getActiveIntroUrl</b>
     * <p>
     * 激活说明页地址
     * </p>
     */
    public GetActiveIntroUrlRequest(Context context) {
        // Only the context goes to the base, because this call has no parameters to send.
        super(context);
        setApi("/aclink/getActiveIntroUrl");
        setResponseClazz(StringRestResponse.class);
    }
}
