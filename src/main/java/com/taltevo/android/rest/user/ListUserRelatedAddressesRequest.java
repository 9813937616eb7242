/*
 * Asks /user/listUserRelatedAddresses for the user's addresses and, after the base background
 * step, writes the response into AddressCache.
 */
package com.taltevo.android.rest.user;

import android.content.Context;

import com.taltevo.android.cache.AddressCache;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.user.ListUserRelatedAddressesRestResponse;

/**
 * The user's addresses (families and organizations); they replace the address cache.
 */
public class ListUserRelatedAddressesRequest extends RestRequestBase {

    public ListUserRelatedAddressesRequest(Context context) {
        // Built without a command, unlike every other request here; only the api path and the
        // response class are set.
        super(context);
        setApi("/user/listUserRelatedAddresses");
        setResponseClazz(ListUserRelatedAddressesRestResponse.class);
    }

    @Override
    public void onBackgroundResult() {
        super.onBackgroundResult();
        AddressCache.updateAll(getContext(), ((ListUserRelatedAddressesRestResponse) getRestResponse()).getResponse());
    }
}
