package com.taltevo.rest.user;

/**
 * One site (community, building, apartment) of an address the user belongs to.
 */
public class AddressSiteDTO {
    private String name;
    private String communityName;
    private String wholeAddressName;

    public String getName() {
        return name;
    }

    public String getCommunityName() {
        return communityName;
    }

    public String getWholeAddressName() {
        return wholeAddressName;
    }
}
