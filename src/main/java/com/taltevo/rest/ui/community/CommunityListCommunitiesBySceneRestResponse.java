/*
 * Reply for the community scene listing whose payload is a ListCommunitiesBySceneResponse from the
 * organization package, which holds the CommunityDTO list.
 */
package com.taltevo.rest.ui.community;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.ui.organization.ListCommunitiesBySceneResponse;

public class CommunityListCommunitiesBySceneRestResponse extends RestResponseBase {
    private ListCommunitiesBySceneResponse response;

    public ListCommunitiesBySceneResponse getResponse() {
        return response;
    }

    public void setResponse(ListCommunitiesBySceneResponse response) {
        this.response = response;
    }
}
