/*
 * Mutable request holding the e-mail to look organizations up by.
 */
package com.taltevo.rest.organization;

public class ListOrganizationsByEmailCommand {
    private String email;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
