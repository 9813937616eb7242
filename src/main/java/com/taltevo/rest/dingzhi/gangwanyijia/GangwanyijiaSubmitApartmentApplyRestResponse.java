/*
 * Response envelope for submitting an application: a RestResponseBase subclass holding a
 * SubmitApartmentApplyResponse payload set through setResponse.
 */
package com.taltevo.rest.dingzhi.gangwanyijia;

import com.taltevo.rest.RestResponseBase;

public class GangwanyijiaSubmitApartmentApplyRestResponse extends RestResponseBase {
    public SubmitApartmentApplyResponse response;

    public SubmitApartmentApplyResponse getResponse() {
        return response;
    }

    public void setResponse(SubmitApartmentApplyResponse response) {
        this.response = response;
    }
}
