package com.taltevo.rest.aclink;

/**
 * Owner of a door: 0 a community (public doors), 1 an enterprise.
 */
public enum DoorAccessOwnerType {
    COMMUNITY((byte) 0),
    ENTERPRISE((byte) 1);

    private Byte code;

    DoorAccessOwnerType(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }
}
