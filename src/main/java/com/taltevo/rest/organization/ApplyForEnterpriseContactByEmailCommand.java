/*
 * Mutable request pairing an organization id with an e-mail address, with a getter and a setter
 * for each.
 */
package com.taltevo.rest.organization;

public class ApplyForEnterpriseContactByEmailCommand {
    private Long organizationId;
    private String email;

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
