/*
 * Event carrying a chosen building's name and id and a floor number. All are set by the
 * constructor and remain public, writable fields.
 */
package com.taltevo.android.vendor.module.accesscontrol.adminside.event;

public class ChooseBuildingEvent {
    public String buildingName;

    public long buildingId;

    public long floorNum;

    public ChooseBuildingEvent(String buildingName, long buildingId, long floorNum) {
        this.buildingName = buildingName;
        this.buildingId = buildingId;
        this.floorNum = floorNum;
    }
}
