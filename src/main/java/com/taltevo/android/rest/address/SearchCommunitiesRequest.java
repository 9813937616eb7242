/*
 * Sends the community search to /address/searchCommunities and reads the answer as
 * SearchCommunitiesRestResponse. After the base background step, the returned communities are
 * written to AuthCommunityCache under this request's api key.
 */
package com.taltevo.android.rest.address;

import android.content.Context;

import com.taltevo.android.cache.AuthCommunityCache;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.address.SearchCommunitiesRestResponse;
import com.taltevo.rest.address.SearchCommunityCommand;

/**
 * The communities of a city.
 */
public class SearchCommunitiesRequest extends RestRequestBase {

    public SearchCommunitiesRequest(Context context, SearchCommunityCommand command) {
        super(context, command);
        setApi("/address/searchCommunities");
        setResponseClazz(SearchCommunitiesRestResponse.class);
    }

    /**
     * Keeps the list under this request's api key, where typing filters it.
     */
    @Override
    public void onBackgroundResult() {
        super.onBackgroundResult();
        // The cast matches the response class set in the constructor; getResponse is passed on as
        // it is, with no null check here.
        AuthCommunityCache.updateAll(getContext(), getApiKey(), ((SearchCommunitiesRestResponse) getRestResponse()).getResponse());
    }
}
