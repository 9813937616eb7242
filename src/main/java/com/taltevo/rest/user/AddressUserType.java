/*
 * Maps address-user kinds to byte codes, FAMILY to 1 and ORGANIZATION to 2, and back again through
 * a linear scan.
 */
package com.taltevo.rest.user;

public enum AddressUserType {
    FAMILY((byte) 1), ORGANIZATION((byte) 2);

    private Byte code;

    AddressUserType(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    /**
     * Null for a null or unknown code.
     */
    public static AddressUserType fromCode(Byte code) {
        for (AddressUserType type : values()) {
            // type.code is never null, so a null argument simply matches nothing and the loop
            // falls through to null.
            if (type.code.equals(code)) {
                return type;
            }
        }
        return null;
    }
}
