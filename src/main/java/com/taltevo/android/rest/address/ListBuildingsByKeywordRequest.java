/*
 * Sends the keyword command to /address/listBuildingsByKeyword and reads the answer as
 * ListBuildingsByKeywordRestResponse. Once the answer arrives, onBackgroundResult runs the base
 * step and then hands the building list to AuthBuildingCache under this request's api key.
 */
package com.taltevo.android.rest.address;

import android.content.Context;

import com.taltevo.android.cache.AuthBuildingCache;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.address.ListBuildingByKeywordCommand;
import com.taltevo.rest.address.ListBuildingsByKeywordRestResponse;

/**
 * The buildings of a community.
 */
public class ListBuildingsByKeywordRequest extends RestRequestBase {

    public ListBuildingsByKeywordRequest(Context context, ListBuildingByKeywordCommand command) {
        super(context, command);
        setApi("/address/listBuildingsByKeyword");
        setResponseClazz(ListBuildingsByKeywordRestResponse.class);
    }

    /**
     * Keeps the list under this request's api key, where typing filters it.
     */
    @Override
    public void onBackgroundResult() {
        super.onBackgroundResult();
        // The cast matches the response class set in the constructor; the list goes to the cache
        // as getResponse returns it, with no null check here.
        AuthBuildingCache.updateAll(getContext(), getApiKey(), ((ListBuildingsByKeywordRestResponse) getRestResponse()).getResponse());
    }
}
