/*
 * Asks /aclink/getDynamicPwd for a third-party door's dynamic password, sending the given
 * ThirdPartCustomConfigCommand and parsing the answer as ThirdPartCustomConfigRestResponse.
 */
package com.taltevo.rest.aclink;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;

public final class GetDynamicPwdRequest extends RestRequestBase {

    /**
     * <b>URL: /aclink/getDynamicPwd</b>
     * <p>
     * 三方门禁的动态密码
     * </p>
     */
    public GetDynamicPwdRequest(Context context, ThirdPartCustomConfigCommand cmd) {
        super(context, cmd);
        setApi("/aclink/getDynamicPwd");
        setResponseClazz(ThirdPartCustomConfigRestResponse.class);
    }
}
