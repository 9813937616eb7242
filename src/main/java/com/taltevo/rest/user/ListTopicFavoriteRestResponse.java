/*
 * REST reply carrying one ListPostResponse page of favorite topics as its payload.
 */
package com.taltevo.rest.user;

import com.taltevo.rest.RestResponseBase;

public class ListTopicFavoriteRestResponse extends RestResponseBase {
    private ListPostResponse response;

    public ListPostResponse getResponse() {
        return response;
    }

    public void setResponse(ListPostResponse response) {
        this.response = response;
    }
}
