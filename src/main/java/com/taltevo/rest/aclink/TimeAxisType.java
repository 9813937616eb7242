package com.taltevo.rest.aclink;

/**
 * The time slice of a statistics query: a day by hours, or a month by days.
 */
public enum TimeAxisType {
    PER_HOUR((byte) 1),
    PER_DAY((byte) 2);

    private final byte code;

    TimeAxisType(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }
}
