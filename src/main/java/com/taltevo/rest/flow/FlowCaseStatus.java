/*
 * Flow case states as byte codes 2 to 5; no constant here has code 0 or 1.
 */
package com.taltevo.rest.flow;

public enum FlowCaseStatus {
    PROCESS((byte) 2), SUSPEND((byte) 3), FINISHED((byte) 4), ABSORTED((byte) 5);

    private Byte code;

    FlowCaseStatus(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }
}
