/*
 * Mutable holder for the body of the activingV2 request. It carries the creator, namespace, owner,
 * naming, address and building placement, group, description, communal level, firmware version and
 * hardware id. The no-argument constructor leaves every field null. Each field is public with a
 * matching getter and setter, and toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.aclink;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

public class DoorAccessActivingV2Command {
     
     public Long creatorUid;
     public Integer namespaceId;
     /**
      * NotNull from javax.validation takes effect only when a validator checks the object. Nothing
      * in this class enforces it, so the setters still accept null.
      */
     @NotNull
     public Long ownerId;
     @NotNull
     public Byte ownerType;
     public String name;
     public Long addressId;
     public String floorNum;
     public String address;
     public String displayName;
     public Long groupId;
     public Long builidngId;
     public String description;
     /**
      * Boxed Byte, so null means unset and any set value lies in -128 to 127.
      */
     public Byte communalLevel;
     /**
      * firmwareVer and hardwareId are marked NotNull, like ownerId and ownerType, making four
      * fields flagged as required.
      */
     @NotNull
     public String firwareVer;
     @NotNull
     public String hardwareId;
     
     public DoorAccessActivingV2Command(){     
     }
     
     public String getAddress() {
        return address;
    }
     public Long getAddressId() {
        return addressId;
    }
     public Long getBuilidngId() {
        return builidngId;
    }
     public Byte getCommunalLevel() {
        return communalLevel;
    }
     public Long getCreatorUid() {
        return creatorUid;
    }
     public String getDescription() {
        return description;
    }
     public String getDisplayName() {
        return displayName;
    }
     public String getFirwareVer() {
        return firwareVer;
    }
     public String getFloorNum() {
        return floorNum;
    }
     public Long getGroupId() {
        return groupId;
    }
     public String getHardwareId() {
        return hardwareId;
    }
     public String getName() {
        return name;
    }
     public Integer getNamespaceId() {
        return namespaceId;
    }
     public Long getOwnerId() {
        return ownerId;
    }
     public Byte getOwnerType() {
        return ownerType;
    }
     public void setAddress(String address) {
        this.address = address;
    }
     public void setAddressId(Long addressId) {
        this.addressId = addressId;
    }
     public void setBuilidngId(Long builidngId) {
        this.builidngId = builidngId;
    }
     public void setCommunalLevel(Byte communalLevel) {
        this.communalLevel = communalLevel;
    }
     public void setCreatorUid(Long creatorUid) {
        this.creatorUid = creatorUid;
    }
     public void setDescription(String description) {
        this.description = description;
    }
     public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }
     public void setFirwareVer(String firwareVer) {
        this.firwareVer = firwareVer;
    }
     public void setFloorNum(String floorNum) {
        this.floorNum = floorNum;
    }
     public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }
     public void setHardwareId(String hardwareId) {
        this.hardwareId = hardwareId;
    }
     public void setName(String name) {
        this.name = name;
    }
     public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }
     public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }
     public void setOwnerType(Byte ownerType) {
        this.ownerType = ownerType;
    }

     /**
      * The output depends entirely on StringHelper.toJsonString; this class adds no formatting of
      * its own.
      */
     public String toString() {
         return StringHelper.toJsonString(this);
     }

}
