/*
 * Carries a user's organization role as a nullable byte.
 */
package com.taltevo.rest.organization;

public class UserOrganizationRoleDTO {
    public Byte role;

    public Byte getRole() {
        return role;
    }

    public void setRole(Byte role) {
        this.role = role;
    }
}
