/*
 * Write-only request with an organization id, a contact name and description, and an e-mail;
 * ApplyForEnterpriseContactNewRestResponse carries an OrganizationDTO back.
 */
package com.taltevo.rest.organization;

public class ApplyForEnterpriseContactNewCommand {
    private Long organizationId;
    private String contactName;
    private String contactDescription;
    private String email;

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public void setContactDescription(String contactDescription) {
        this.contactDescription = contactDescription;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
