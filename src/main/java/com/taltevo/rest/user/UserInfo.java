/*
 * Holds the signed-in user's profile, region, community and identifiers. Only id can be set
 * directly; the other fields have getters only. toString writes the non-null fields as JSON
 * through Gson.
 */
package com.taltevo.rest.user;

import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * The signed-in user.
 */
public class UserInfo {
    private Long id;
    private String nickName;
    private String avatarUrl;
    private Long regionId;
    private String regionName;
    private Long communityId;
    private String communityName;
    /**
     * One entry for each way the user is identified, such as a mobile number or an ID card. The
     * list stays null when none were supplied.
     */
    private List<UserIdentifierDetailInfo> identifiers;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getNickName() {
        return nickName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public Long getRegionId() {
        return regionId;
    }

    public String getRegionName() {
        return regionName;
    }

    public Long getCommunityId() {
        return communityId;
    }

    public String getCommunityName() {
        return communityName;
    }

    public List<UserIdentifierDetailInfo> getIdentifiers() {
        return identifiers;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
