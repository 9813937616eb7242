/*
 * Asks for the communities of one city and one community type, filtered by a keyword; its three
 * fields are set only through setters.
 */
package com.taltevo.rest.address;

public class SearchCommunityCommand {
    private Long cityId;
    private Byte communityType;
    private String keyword;

    public void setCityId(Long cityId) {
        this.cityId = cityId;
    }

    public void setCommunityType(Byte communityType) {
        this.communityType = communityType;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
