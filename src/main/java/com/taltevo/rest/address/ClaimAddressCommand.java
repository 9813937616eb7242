/*
 * Describes an address to claim: a community by id, and a building and an apartment by name, plus
 * the ids of a replaced address and of a history entry. Every field is set through a setter, and
 * the class has no getters and no toString.
 */
package com.taltevo.rest.address;

/**
 * replacedAddressId and historyId stay unset when there is nothing to replace.
 */
public class ClaimAddressCommand {
    private Long replacedAddressId;
    private Long communityId;
    private String buildingName;
    private String apartmentName;
    private Long historyId;

    public void setReplacedAddressId(Long replacedAddressId) {
        this.replacedAddressId = replacedAddressId;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    public void setApartmentName(String apartmentName) {
        this.apartmentName = apartmentName;
    }

    public void setHistoryId(Long historyId) {
        this.historyId = historyId;
    }
}
