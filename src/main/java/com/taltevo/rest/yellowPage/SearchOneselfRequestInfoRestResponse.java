/*
 * REST reply whose SearchRequestInfoResponse payload can be read but, unlike the other wrappers
 * here, not set.
 */
package com.taltevo.rest.yellowPage;

import com.taltevo.rest.RestResponseBase;

public class SearchOneselfRequestInfoRestResponse extends RestResponseBase {
    private SearchRequestInfoResponse response;

    public SearchRequestInfoResponse getResponse() {
        return response;
    }
}
