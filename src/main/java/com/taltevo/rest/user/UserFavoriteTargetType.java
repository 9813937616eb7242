/*
 * Maps favorite target kinds to their lowercase string codes.
 */
package com.taltevo.rest.user;

public enum UserFavoriteTargetType {
    TOPIC("topic"), BIZ("biz"), ACTIVITY("activity");

    public String code;

    private UserFavoriteTargetType(String code) {
        this.code = code;
    }

    /**
     * The match is case-sensitive, so "Topic" returns null, as do null and unknown codes.
     */
    public static UserFavoriteTargetType fromCode(String code) {
        if (code != null) {
            for (UserFavoriteTargetType role : UserFavoriteTargetType.values()) {
                if (code.equals(role.getCode())) {
                    return role;
                }
            }
        }
        return null;
    }

    public String getCode() {
        return this.code;
    }
}
