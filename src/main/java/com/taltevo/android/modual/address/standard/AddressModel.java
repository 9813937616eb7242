/*
 * A plain bean with a getter and setter for each field. ServiceAddressUtils reads instances from
 * the address cache and filters them on type and status before turning them into rows.
 */
package com.taltevo.android.modual.address.standard;

/**
 * One cached address of the user: a family or an organization. type is an AddressUserType code,
 * status a GroupMemberStatus code, managerFlag and workplatformFlag TrueOrFalseFlag codes, and
 * addressJson the AddressUserDTO it was built from.
 */
public class AddressModel {
    /**
     * Also becomes the targetId of every service-address row built from this address, so all of
     * its sites share it.
     */
    private long id;
    /**
     * Compared in ServiceAddressUtils with an AddressUserType code, ORGANIZATION or FAMILY; an
     * address of the other type is skipped there.
     */
    private byte type;
    private String name;
    private String displayName;
    private String avatarUrl;
    /**
     * Only the GroupMemberStatus ACTIVE code lets the address become service rows.
     */
    private int status;
    private byte managerFlag;
    private byte workplatformFlag;
    private int memberCount;
    /**
     * Parsed back into an AddressUserDTO whose site list yields one service row per site; JSON
     * that does not parse, or that has no sites, yields no rows.
     */
    private String addressJson;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public byte getType() {
        return type;
    }

    public void setType(byte type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public byte getManagerFlag() {
        return managerFlag;
    }

    public void setManagerFlag(byte managerFlag) {
        this.managerFlag = managerFlag;
    }

    public byte getWorkplatformFlag() {
        return workplatformFlag;
    }

    public void setWorkplatformFlag(byte workplatformFlag) {
        this.workplatformFlag = workplatformFlag;
    }

    public int getMemberCount() {
        return memberCount;
    }

    public void setMemberCount(int memberCount) {
        this.memberCount = memberCount;
    }

    public String getAddressJson() {
        return addressJson;
    }

    public void setAddressJson(String addressJson) {
        this.addressJson = addressJson;
    }
}
