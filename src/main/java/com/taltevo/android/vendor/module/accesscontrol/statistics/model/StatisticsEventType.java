/*
 * Lists five door-opening methods, each paired with a long code from 0 to 4 that getCode returns.
 */
package com.taltevo.android.vendor.module.accesscontrol.statistics.model;

public enum StatisticsEventType {

    BLE(0L),
    QR(1L),
    REMOTE(2L),
    BUTTON(3L),
    FACE(4L);

    public final long code;

    public final long getCode() {
        return this.code;
    }

    private StatisticsEventType(long code) {
        this.code = code;
    }
}
