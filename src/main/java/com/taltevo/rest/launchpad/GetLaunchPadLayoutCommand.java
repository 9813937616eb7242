/*
 * Write-only request naming a layout by id, within the organization given by organizationId.
 */
package com.taltevo.rest.launchpad;

public class GetLaunchPadLayoutCommand {
    private Long id;
    private Long organizationId;

    public void setId(Long id) {
        this.id = id;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }
}
