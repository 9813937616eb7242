/*
 * Wraps a CreateApartmentApplicationResponse as the response payload in the shared
 * RestResponseBase envelope, through a public field that is read or set directly.
 */
package com.taltevo.rest.dingzhi.gangwanyijia;

import com.taltevo.rest.RestResponseBase;

public class GangwanyijiaCreateApartmentApplicationRestResponse extends RestResponseBase {

    public CreateApartmentApplicationResponse response;

    public CreateApartmentApplicationResponse getResponse() {
        return response;
    }

    public void setResponse(CreateApartmentApplicationResponse response) {
        this.response = response;
    }
}
