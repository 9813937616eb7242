/*
 * Maps a group member's state to a Byte code from 0 to 3; fromCode scans every constant and
 * returns the first whose code equals the given one by value.
 */
package com.taltevo.rest.group;

public enum GroupMemberStatus {
    INACTIVE((byte) 0), WAITING_FOR_APPROVAL((byte) 1), WAITING_FOR_ACCEPTANCE((byte) 2), ACTIVE((byte) 3);

    private Byte code;

    GroupMemberStatus(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    /**
     * Null for a null or unknown code.
     */
    public static GroupMemberStatus fromCode(Byte code) {
        for (GroupMemberStatus status : values()) {
            if (status.code.equals(code)) {
                return status;
            }
        }
        return null;
    }
}
