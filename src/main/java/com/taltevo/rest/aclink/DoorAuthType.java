package com.taltevo.rest.aclink;

/**
 * The kind of a door authorisation; FOREVER is a regular one (any other code is temporary).
 */
public enum DoorAuthType {
    FOREVER((byte) 0);

    private final byte code;

    DoorAuthType(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }
}
