/*
 * Event carrying one byte id for a chosen type.
 */
package com.taltevo.android.vendor.module.accesscontrol.adminside.event;

public class ChooseAlidTypeEvent {
    public byte id;

    public ChooseAlidTypeEvent(byte id) {
        this.id = id;
    }
}
