/*
 * Fetches the user's QR door keys from /aclink/listDoorAccessQRKey; only the context goes to the
 * base, and the answer is parsed as ListDoorAccessQRKeyRestResponse.
 */
package com.taltevo.rest.aclink;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;

public final class ListDoorAccessQRKeyRequest extends RestRequestBase {

    /**
     * <b>URL: /aclink/listDoorAccessQRKey</b>
     * <p>
     * 用户的二维码门禁钥匙
     * </p>
     */
    public ListDoorAccessQRKeyRequest(Context context) {
        super(context);
        setApi("/aclink/listDoorAccessQRKey");
        setResponseClazz(ListDoorAccessQRKeyRestResponse.class);
    }
}
