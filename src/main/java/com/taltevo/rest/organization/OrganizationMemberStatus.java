package com.taltevo.rest.organization;

public enum OrganizationMemberStatus {
    INACTIVE((byte) 0), ACTIVE((byte) 3);

    private Byte code;

    OrganizationMemberStatus(Byte code) {
        this.code = code;
    }

    /**
     * A missing or unknown code (the user is no member) is INACTIVE.
     */
    public static OrganizationMemberStatus fromCode(Byte code) {
        for (OrganizationMemberStatus status : values()) {
            if (status.code.equals(code)) {
                return status;
            }
        }
        return INACTIVE;
    }
}
