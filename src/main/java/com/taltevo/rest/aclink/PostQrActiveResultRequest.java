/*
 * Sends a PostQrActiveResultCommand to the postQrActiveResult path, passing it to the base
 * constructor first and then naming PostQrActiveResultRestResponse as the reply type.
 */
package com.taltevo.rest.aclink;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;

public final class PostQrActiveResultRequest extends RestRequestBase {
    
    /**
     * <b>URL: /aclink/postQrActiveResult</b>
     * <p>
     * 上报二维码激活结果
     * </p>
     */
    public PostQrActiveResultRequest(Context context, PostQrActiveResultCommand cmd) {
        super(context, cmd);
        setApi("/aclink/postQrActiveResult");
        setResponseClazz(PostQrActiveResultRestResponse.class);
    }
    
    
}
