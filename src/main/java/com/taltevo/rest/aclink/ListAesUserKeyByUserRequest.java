/*
 * Sends a ListAesUserKeyByUserCommand to /aclink/listAesUserKeyByUser and parses the keys as
 * ListAesUserKeyByUserRestResponse, a plain list with no page anchor.
 */
package com.taltevo.rest.aclink;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;

public final class ListAesUserKeyByUserRequest extends RestRequestBase {

    /**
     * <b>URL: /aclink/listAesUserKeyByUser</b>
     * <p>
     * 用户的门禁钥匙（按关键字）
     * </p>
     */
    public ListAesUserKeyByUserRequest(Context context, ListAesUserKeyByUserCommand cmd) {
        super(context, cmd);
        setApi("/aclink/listAesUserKeyByUser");
        setResponseClazz(ListAesUserKeyByUserRestResponse.class);
    }
}
