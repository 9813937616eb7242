/*
 * Carries a SearchEnterpriseResponse page as the payload of a RestResponseBase reply, read via
 * getResponse.
 */
package com.taltevo.rest.enterprise;

import com.taltevo.rest.RestResponseBase;

public class SearchEnterpriseRestResponse extends RestResponseBase {
    private SearchEnterpriseResponse response;

    public SearchEnterpriseResponse getResponse() {
        return response;
    }
}
