/*
 * Sort orders for task lists as byte codes 1 to 5, from RECEIVE_TIME through RECENT_UPDATE.
 */
package com.taltevo.rest.generaltask;

public enum GeneralTaskOrderType {
    RECEIVE_TIME((byte) 1), DEADLINE((byte) 2), COMPLETE_TIME((byte) 3), CREATE_TIME((byte) 4), RECENT_UPDATE((byte) 5);

    private Byte code;

    GeneralTaskOrderType(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }
}
