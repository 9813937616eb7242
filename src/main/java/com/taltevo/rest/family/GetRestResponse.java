/*
 * Carries one FamilyDTO as the payload of a RestResponseBase reply, with both getter and setter.
 */
package com.taltevo.rest.family;

import com.taltevo.rest.RestResponseBase;

public class GetRestResponse extends RestResponseBase {
    private FamilyDTO response;

    public FamilyDTO getResponse() {
        return response;
    }

    public void setResponse(FamilyDTO response) {
        this.response = response;
    }
}
