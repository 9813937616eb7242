/*
 * Response envelope for listing applications, extending RestResponseBase with a
 * ListApartmentApplicationsResponse payload that stays null until setResponse assigns it.
 */
package com.taltevo.rest.dingzhi.gangwanyijia;

import com.taltevo.rest.RestResponseBase;

public class GangwanyijiaListApartmentApplicationsRestResponse extends RestResponseBase{

    public ListApartmentApplicationsResponse response;

    public ListApartmentApplicationsResponse getResponse() {
        return response;
    }

    public void setResponse(ListApartmentApplicationsResponse response) {
        this.response = response;
    }
}
