/*
 * Holds a building's id and name, read through getters, as the keyword search returns it.
 */
package com.taltevo.rest.address;

public class BuildingDTO {
    private Long buildingId;
    private String buildingName;

    public Long getBuildingId() {
        return buildingId;
    }

    public String getBuildingName() {
        return buildingName;
    }
}
