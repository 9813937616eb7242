package com.taltevo.rest.aclink;

/**
 * Whether a face-recognition record is a person entering or leaving.
 */
public enum AclinkEnterStatus {
    IN((byte) 0),
    OUT((byte) 1);

    private final byte code;

    AclinkEnterStatus(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }
}
