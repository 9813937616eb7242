package com.taltevo.rest.business;

/**
 * Favourite state codes carried in a DTO's favoriteFlag.
 */
public enum FavoriteFlagType {
    CANCEL_FAVORITE((byte) 0);

    private Byte code;

    private FavoriteFlagType(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return this.code;
    }
}
