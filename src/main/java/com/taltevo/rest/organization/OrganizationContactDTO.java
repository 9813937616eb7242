/*
 * Read-only pair of a contact's display name and token.
 */
package com.taltevo.rest.organization;

/**
 * contactToken is the contact's phone number.
 */
public class OrganizationContactDTO {
    private String contactName;
    private String contactToken;

    public String getContactName() {
        return contactName;
    }

    public String getContactToken() {
        return contactToken;
    }
}
