/*
 * Read-only snapshot of one household: its id and address id, city and community ids with names,
 * building and apartment names, the user's membership status, member count and an avatar URL.
 */
package com.taltevo.rest.family;

/**
 * A family (one apartment's household). membershipStatus is the user's GroupMemberStatus code.
 */
public class FamilyDTO {
    private Long id;
    private Long addressId;
    private Long cityId;
    private String cityName;
    private Long communityId;
    private String communityName;
    /**
     * Building and apartment appear only as names; no id for either is kept here.
     */
    private String buildingName;
    private String apartmentName;
    private Byte membershipStatus;
    /**
     * memberCount is boxed, so null means it was not filled in, which differs from a count of 0.
     */
    private Integer memberCount;
    private String avatarUrl;

    public Long getId() {
        return id;
    }

    public Long getAddressId() {
        return addressId;
    }

    public Long getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public Long getCommunityId() {
        return communityId;
    }

    public String getCommunityName() {
        return communityName;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public String getApartmentName() {
        return apartmentName;
    }

    public Byte getMembershipStatus() {
        return membershipStatus;
    }

    public Integer getMemberCount() {
        return memberCount;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }
}
