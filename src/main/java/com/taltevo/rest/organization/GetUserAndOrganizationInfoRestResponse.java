/*
 * Reply holding one UserAndOrganizationInfoDTO from the user package, with both a getter and a
 * setter for it.
 */
package com.taltevo.rest.organization;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.user.UserAndOrganizationInfoDTO;

public class GetUserAndOrganizationInfoRestResponse extends RestResponseBase {
    private UserAndOrganizationInfoDTO response;

    public UserAndOrganizationInfoDTO getResponse() {
        return response;
    }

    public void setResponse(UserAndOrganizationInfoDTO response) {
        this.response = response;
    }
}
