/*
 * Company roles ranked by byte code, from 0 for an ordinary member up to 3 for the super manager.
 */
package com.taltevo.rest.user;

/**
 * The user's role in a company.
 */
public enum UserEnterpriseRole {
    ORDINARY_ROLE((byte) 0), APPLICATION_MANAGER((byte) 1), SYSTEM_MANAGER((byte) 2), SUPER_MANAGER((byte) 3);

    private Byte role;

    UserEnterpriseRole(Byte role) {
        this.role = role;
    }

    public Byte getRole() {
        return role;
    }
}
