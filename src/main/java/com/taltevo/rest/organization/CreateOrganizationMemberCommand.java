/*
 * Write-only request with an organization id and a contact name and description; unlike
 * ApplyForEnterpriseContactNewCommand, it has no e-mail field.
 */
package com.taltevo.rest.organization;

public class CreateOrganizationMemberCommand {
    private Long organizationId;
    private String contactName;
    private String contactDescription;

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public void setContactDescription(String contactDescription) {
        this.contactDescription = contactDescription;
    }
}
