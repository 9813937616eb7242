/*
 * Task states with Byte codes 1 to 4, declared from UNPROCESSED through OTHER.
 */
package com.taltevo.rest.organization;

public enum OrganizationTaskStatus {
    UNPROCESSED((byte) 1), PROCESSING((byte) 2), PROCESSED((byte) 3), OTHER((byte) 4);

    private Byte code;

    OrganizationTaskStatus(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }
}
