/*
 * Read-only view of an organization, covering its avatar, name, member count and enterprise
 * details, together with the user's membership status in it. It has no setters or constructor, so
 * its fields are set only by reflection, for example by Gson.
 */
package com.taltevo.rest.user;

import com.taltevo.rest.enterprise.EnterpriseDTO;

/**
 * A company and the user's membership of it. memberStatus is an OrganizationMemberStatus code.
 */
public class UserAndOrganizationInfoDTO {
    private String orgAvatarUrl;
    private String organizationName;
    /**
     * The count is a boxed Integer, so an absent value stays null rather than becoming zero.
     */
    private Integer orgMemberCount;
    private Byte memberStatus;
    private EnterpriseDTO enterpriesDTO;

    public String getOrgAvatarUrl() {
        return orgAvatarUrl;
    }

    public String getOrganizationName() {
        return organizationName;
    }

    public Integer getOrgMemberCount() {
        return orgMemberCount;
    }

    public Byte getMemberStatus() {
        return memberStatus;
    }

    public EnterpriseDTO getEnterpriesDTO() {
        return enterpriesDTO;
    }
}
