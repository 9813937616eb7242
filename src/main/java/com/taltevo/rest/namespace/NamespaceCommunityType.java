package com.taltevo.rest.namespace;

/**
 * The kind of communities a namespace serves: residential, commercial or both.
 */
public enum NamespaceCommunityType {
    COMMUNITY_RESIDENTIAL("community_residential"), COMMUNITY_COMMERCIAL("community_commercial"), COMMUNITY_MIX("community_mix");

    private String code;

    NamespaceCommunityType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /**
     * Null for a null or unknown code.
     */
    public static NamespaceCommunityType fromCode(String code) {
        for (NamespaceCommunityType type : values()) {
            if (type.code.equals(code)) {
                return type;
            }
        }
        return null;
    }
}
