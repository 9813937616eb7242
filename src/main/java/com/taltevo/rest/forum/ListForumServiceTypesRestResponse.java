/*
 * Carries a ListForumServiceTypesResponse as the payload of a RestResponseBase reply, getter only.
 */
package com.taltevo.rest.forum;

import com.taltevo.rest.RestResponseBase;

public class ListForumServiceTypesRestResponse extends RestResponseBase {
    private ListForumServiceTypesResponse response;

    public ListForumServiceTypesResponse getResponse() {
        return response;
    }
}
