/*
 * Wraps an ApartmentApplyInfoResponse as the payload of a REST response built on RestResponseBase;
 * the public field and its getter and setter expose the same reference.
 */
package com.taltevo.rest.dingzhi.gangwanyijia.admin;

import com.taltevo.rest.RestResponseBase;

public class AdminGangwanyijiaGetApartmentApplyInfoByApplyIdRestResponse extends RestResponseBase{
    public ApartmentApplyInfoResponse response;

    public ApartmentApplyInfoResponse getResponse() {
        return response;
    }

    public void setResponse(ApartmentApplyInfoResponse response) {
        this.response = response;
    }
}
