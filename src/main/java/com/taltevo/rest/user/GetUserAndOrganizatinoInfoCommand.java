/*
 * Request that holds a single organization id, which can only be set.
 */
package com.taltevo.rest.user;

public class GetUserAndOrganizatinoInfoCommand {
    private Long organizationId;

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }
}
