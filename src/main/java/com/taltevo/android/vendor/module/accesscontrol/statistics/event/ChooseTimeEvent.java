/*
 * Carries a chosen time, its list position and a time axis type code, all of which can be changed
 * through public fields or final accessors.
 */
package com.taltevo.android.vendor.module.accesscontrol.statistics.event;

import com.taltevo.rest.aclink.TimeAxisType;

public final class ChooseTimeEvent {
    public byte timeAxisType;
    public Integer position = 0;
    public long time;

    public final Integer getPosition() {
        return this.position;
    }

    public final void setPosition(Integer position) {
        this.position = position;
    }

    public final long getTime() {
        return this.time;
    }

    public final void setTime(long time) {
        this.time = time;
    }

    public final byte getTimeAxisType() {
        return this.timeAxisType;
    }

    public final void setTimeAxisType(byte timeAxisType) {
        this.timeAxisType = timeAxisType;
    }

    /**
     * A new event uses the per-day axis code, while time and position stay 0 until they are set.
     */
    public ChooseTimeEvent() {
        this.timeAxisType = TimeAxisType.PER_DAY.getCode();
    }
}
