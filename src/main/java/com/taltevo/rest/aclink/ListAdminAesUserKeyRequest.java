/*
 * Fetches one page of the user's remote keys from /aclink/listAdminAesUserKey and parses it as
 * ListAdminAesUserKeyRestResponse, which returns the pinned keys apart from the rest.
 */
package com.taltevo.rest.aclink;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;

public final class ListAdminAesUserKeyRequest extends RestRequestBase {

    /**
     * <b>URL: /aclink/listAdminAesUserKey</b>
     * <p>
     * 远程开门钥匙（分页，置顶钥匙在前）
     * </p>
     */
    public ListAdminAesUserKeyRequest(Context context, ListAdminAesUserKeyCommand cmd) {
        super(context, cmd);
        setApi("/aclink/listAdminAesUserKey");
        setResponseClazz(ListAdminAesUserKeyRestResponse.class);
    }
}
