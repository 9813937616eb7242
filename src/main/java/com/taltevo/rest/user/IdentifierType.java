/*
 * Identifier kinds with primitive byte codes: MOBILE is 0 and ID_CARD is 3.
 */
package com.taltevo.rest.user;

public enum IdentifierType {
    MOBILE((byte) 0), ID_CARD((byte) 3);

    private byte code;

    IdentifierType(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }
}
