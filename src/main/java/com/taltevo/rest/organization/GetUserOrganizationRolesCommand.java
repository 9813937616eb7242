/*
 * Write-only request naming the organization whose roles are asked for.
 */
package com.taltevo.rest.organization;

public class GetUserOrganizationRolesCommand {
    private Long organizationId;

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }
}
