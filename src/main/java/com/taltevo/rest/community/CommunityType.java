/*
 * Enumerates community kinds as byte codes; RESIDENTIAL, the only constant, has code 0.
 */
package com.taltevo.rest.community;

public enum CommunityType {
    RESIDENTIAL((byte) 0);

    private Byte code;

    CommunityType(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }
}
