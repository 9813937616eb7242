/*
 * Enumerates community fetch modes as byte codes; ONLY_COMMUNITY, the single constant, is 1.
 */
package com.taltevo.rest.community;

public enum CommunityFetchType {
    ONLY_COMMUNITY((byte) 1);

    private Byte code;

    CommunityFetchType(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }
}
