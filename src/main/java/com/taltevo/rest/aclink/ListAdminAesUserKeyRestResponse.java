/*
 * Wraps one page of remote keys in the common response envelope; a null nextPageAnchor in the
 * payload ends the paging.
 */
package com.taltevo.rest.aclink;

import com.taltevo.rest.RestResponseBase;

public class ListAdminAesUserKeyRestResponse extends RestResponseBase {
    private ListAdminAesUserKeyResponse response;

    public ListAdminAesUserKeyResponse getResponse() {
        return response;
    }

    public void setResponse(ListAdminAesUserKeyResponse response) {
        this.response = response;
    }
}
