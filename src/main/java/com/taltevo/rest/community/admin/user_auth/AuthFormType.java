/*
 * Byte codes for auth form kinds: DEFAULT is 0 and ORGANIZATION is 1.
 */
package com.taltevo.rest.community.admin.user_auth;

public enum AuthFormType {
    DEFAULT((byte) 0), ORGANIZATION((byte) 1);

    private Byte code;

    AuthFormType(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }
}
