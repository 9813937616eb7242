/*
 * Wraps a GetEntranceByPrivilegeResponse as the payload of a REST reply, extending the fields
 * inherited from RestResponseBase.
 */
package com.taltevo.rest.ui.privilege;

import com.taltevo.rest.RestResponseBase;

public class PrivilegeGetEntranceByPrivilegeRestResponse extends RestResponseBase {
    private GetEntranceByPrivilegeResponse response;

    public GetEntranceByPrivilegeResponse getResponse() {
        return response;
    }

    public void setResponse(GetEntranceByPrivilegeResponse response) {
        this.response = response;
    }
}
