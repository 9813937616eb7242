/*
 * Carries a GetPrintOrdersResponse payload inside the shared RestResponseBase envelope.
 */
package com.taltevo.rest.print;

import com.taltevo.rest.RestResponseBase;

public class GetPrintOrderRestResponse extends RestResponseBase{
    public GetPrintOrdersResponse response;

    public GetPrintOrdersResponse getResponse() {
        return response;
    }

    public void setResponse(GetPrintOrdersResponse response) {
        this.response = response;
    }
}
