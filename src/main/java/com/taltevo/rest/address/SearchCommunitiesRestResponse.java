/*
 * Wraps community search hits as CommunityDoc entries, not CommunityDTO, in the common response
 * envelope.
 */
package com.taltevo.rest.address;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.community.CommunityDoc;

import java.util.List;

public class SearchCommunitiesRestResponse extends RestResponseBase {
    private List<CommunityDoc> response;

    public List<CommunityDoc> getResponse() {
        return response;
    }
}
