/*
 * Privilege kinds, each with the boxed byte code that goes into commands.
 */
package com.taltevo.rest.aclink;

public enum CommunityDoorAccessPrivilegeType {
    /**
     * Code 1.
     */
    AUTH((byte) 1);

    private Byte code;

    CommunityDoorAccessPrivilegeType(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }
}
