/*
 * Request that posts its command to /yellowPage/searchOneselfRequestInfo and parses the reply as a
 * SearchOneselfRequestInfoRestResponse.
 */
package com.taltevo.android.vendor.modual.servicealliance.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.yellowPage.SearchOneselfRequestInfoCommand;
import com.taltevo.rest.yellowPage.SearchOneselfRequestInfoRestResponse;

/**
 * One page of the user's own service applications.
 */
public class SearchOneselfRequestInfoRequest extends RestRequestBase {

    public SearchOneselfRequestInfoRequest(Context context, SearchOneselfRequestInfoCommand command) {
        super(context, command);
        // The path and the response class are fixed here, so a caller supplies only the command.
        setApi("/yellowPage/searchOneselfRequestInfo");
        setResponseClazz(SearchOneselfRequestInfoRestResponse.class);
    }
}
