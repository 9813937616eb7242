/*
 * Carries the parameters of a deposit listing request as a mutable bean: every field is public and
 * also reachable through a getter and setter pair, and toString hands the whole object to
 * StringHelper.toJsonString. All fields use boxed types, so any of them can stay null when a
 * caller leaves it unset. The class checks nothing and derives nothing, so every rule about which
 * filters must be set together is left to the code that reads it.
 */
package com.taltevo.rest.asset;

import com.taltevo.util.StringHelper;

import java.util.List;

public class ListDepositsCommand {
    public String targetType;
    public Long chargingItemId;

    /**
     * A single ownerId and the ownerIds list exist side by side, and nothing here makes them
     * exclusive or keeps one inside the other, so a reader has to decide which wins when both are
     * set.
     */
    public Long ownerId;

    public String ownerType;

    public Integer namespaceId;

    /**
     * pageAnchor and pageSize are nullable Integers with no default or bound here, so a missing
     * page size reaches the reader as null rather than zero.
     */
    public Integer pageAnchor;

    public Integer pageSize;

    public List<Long> ownerIds;

    /**
     * chargingStatus and status are separate Byte codes, and neither is checked against any enum
     * here.
     */
    public Byte chargingStatus;

    public Byte status;


    public String targetName;

    public Long categoryId;

    public Long buildingId;

    public Long addressId;

    public Long organizationId;

    public Long communityId;

    public Long billGroupId;

    public Long getAddressId() {
        return addressId;
    }

    public Long getBillGroupId() {
        return billGroupId;
    }

    public Long getBuildingId() {
        return buildingId;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public Long getChargingItemId() {
        return chargingItemId;
    }

    public Byte getChargingStatus() {
        return chargingStatus;
    }

    public Long getCommunityId() {
        return communityId;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public List<Long> getOwnerIds() {
        return ownerIds;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public Integer getPageAnchor() {
        return pageAnchor;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public Byte getStatus() {
        return status;
    }

    public String getTargetName() {
        return targetName;
    }

    public String getTargetType() {
        return targetType;
    }

    public void setAddressId(Long addressId) {
        this.addressId = addressId;
    }

    public void setBillGroupId(Long billGroupId) {
        this.billGroupId = billGroupId;
    }

    public void setBuildingId(Long buildingId) {
        this.buildingId = buildingId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public void setChargingItemId(Long chargingItemId) {
        this.chargingItemId = chargingItemId;
    }

    public void setChargingStatus(Byte chargingStatus) {
        this.chargingStatus = chargingStatus;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show through this
     * command.
     */
    public void setOwnerIds(List<Long> ownerIds) {
        this.ownerIds = ownerIds;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public void setPageAnchor(Integer pageAnchor) {
        this.pageAnchor = pageAnchor;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    public void setTargetName(String targetName) {
        this.targetName = targetName;
    }

    public void setTargetType(String targetType) {
        this.targetType = targetType;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
