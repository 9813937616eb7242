/*
 * Reply carrying a UserAuthenticationOrganizationDTO, whose authFlag is read through its getter.
 */
package com.taltevo.rest.organization;

import com.taltevo.rest.RestResponseBase;

public class GetUserAuthenticationOrganizationRestResponse extends RestResponseBase {
    private UserAuthenticationOrganizationDTO response;

    public UserAuthenticationOrganizationDTO getResponse() {
        return response;
    }
}
