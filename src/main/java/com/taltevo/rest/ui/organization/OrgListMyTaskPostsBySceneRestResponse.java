/*
 * Wraps a ListTaskPostsResponse as the reply payload on top of RestResponseBase, with one getter
 * and one setter for it.
 */
package com.taltevo.rest.ui.organization;

import com.taltevo.rest.RestResponseBase;

public class OrgListMyTaskPostsBySceneRestResponse extends RestResponseBase {
    private ListTaskPostsResponse response;

    public ListTaskPostsResponse getResponse() {
        return response;
    }

    public void setResponse(ListTaskPostsResponse response) {
        this.response = response;
    }
}
