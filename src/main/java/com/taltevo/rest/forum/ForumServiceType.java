/*
 * Ties each forum service kind to its string code and resolves a kind from a code.
 */
package com.taltevo.rest.forum;

public enum ForumServiceType {

    ACTIVITY("activity"), TOPIC("topic"), POLL("poll");

    public String code;

    private ForumServiceType(String code) {
        this.code = code;
    }

    public String getCode() {
        return this.code;
    }

    /**
     * Matching is case-sensitive; a null or unknown code returns null rather than throwing.
     */
    public static ForumServiceType fromCode(String serviceType) {
        if (serviceType == null) {
            return null;
        }
        for (ForumServiceType value : ForumServiceType.values()) {
            if (value.getCode().equals(serviceType)) {
                return value;
			}
        }
        return null;
    }
}
