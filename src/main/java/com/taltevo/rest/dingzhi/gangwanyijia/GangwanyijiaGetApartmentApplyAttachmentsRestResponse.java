/*
 * Response envelope for the attachment lookup: it extends RestResponseBase and carries a
 * GetApartmentApplyAttachmentsResponse in its public response field, which is null until
 * setResponse is called.
 */
package com.taltevo.rest.dingzhi.gangwanyijia;

import com.taltevo.rest.RestResponseBase;

public class GangwanyijiaGetApartmentApplyAttachmentsRestResponse extends RestResponseBase {
    public GetApartmentApplyAttachmentsResponse response;

    public GetApartmentApplyAttachmentsResponse getResponse() {
        return response;
    }

    public void setResponse(GetApartmentApplyAttachmentsResponse response) {
        this.response = response;
    }
}
