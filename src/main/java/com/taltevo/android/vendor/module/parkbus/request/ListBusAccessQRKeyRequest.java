/*
 * Sets up a request for the listBusAccessQRKey endpoint and parses its reply as
 * ListDoorAccessQRKeyRestResponse. Unlike the other requests here, it takes only a context and no
 * command object.
 */
package com.taltevo.android.vendor.module.parkbus.request;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.aclink.ListDoorAccessQRKeyRestResponse;

public class ListBusAccessQRKeyRequest extends RestRequestBase {

    /**
     * Flag the caller sets and carries with the request; nothing in this class reads it.
     */
    public boolean isInitLoad;

    public ListBusAccessQRKeyRequest(Context context) {
        super(context);
        setApi("/aclink/listBusAccessQRKey");
        setResponseClazz(ListDoorAccessQRKeyRestResponse.class);
    }

    @Override
    public void onBackgroundResult() {
        super.onBackgroundResult();
    }

    public boolean isInitLoad() {
        return isInitLoad;
    }

    public void setInitLoad(boolean initLoad) {
        isInitLoad = initLoad;
    }
}
