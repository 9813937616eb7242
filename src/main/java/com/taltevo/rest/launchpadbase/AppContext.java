package com.taltevo.rest.launchpadbase;

/**
 * The context launchpad requests are made in.
 */
public class AppContext {
    private Long organizationId;

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }
}
