/*
 * Lists the three statistics authorization kinds, each tied to a byte code from 0 to 2 that
 * getCode returns.
 */
package com.taltevo.android.vendor.module.accesscontrol.statistics.model;

public enum StatisticsAuthType {

    COMMON((byte)0),
    TEMP((byte)1),
    UNAUTH((byte)2);

    public final byte code;

    public final byte getCode() {
        return this.code;
    }

    private StatisticsAuthType(byte code) {
        this.code = code;
    }
}
