/*
 * Reply whose single payload is one OrganizationDTO.
 */
package com.taltevo.rest.organization;

import com.taltevo.rest.RestResponseBase;

public class ApplyForEnterpriseContactNewRestResponse extends RestResponseBase {
    private OrganizationDTO response;

    public OrganizationDTO getResponse() {
        return response;
    }
}
