/*
 * Write-only request locating an organization by community, namespace and organization id;
 * namespaceId is an Integer, while the other two ids are Long.
 */
package com.taltevo.rest.organization;

public class GetUserEmailAuthenticationOrganizationCommand {
    private Long communityId;
    private Integer namespaceId;
    private Long organizationId;

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }
}
