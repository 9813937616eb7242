/*
 * Read-only view of a company as one user sees it: identity, names, its community, mail domains,
 * admin contacts and the user's membership status. Every field has only a getter and defaults to
 * null.
 */
package com.taltevo.rest.enterprise;

import com.taltevo.rest.organization.OrganizationContactDTO;

import java.util.List;

/**
 * emailDomain is a comma-separated list of the company's mail domains. contactStatus is the
 * user's GroupMemberStatus code with this company.
 */
public class EnterpriseDTO {
    private Long id;
    private String name;
    /**
     * getName and getDisplayName each return their own field as stored; neither falls back to the
     * other.
     */
    private String displayName;
    private Long communityId;
    private String communityName;
    private String emailDomain;
    /**
     * getAdminMembers returns the stored list itself, so a caller that modifies it changes this
     * object.
     */
    private List<OrganizationContactDTO> adminMembers;
    private Byte contactStatus;

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDisplayName() {
        return displayName;
    }

    public Long getCommunityId() {
        return communityId;
    }

    public String getCommunityName() {
        return communityName;
    }

    public String getEmailDomain() {
        return emailDomain;
    }

    public List<OrganizationContactDTO> getAdminMembers() {
        return adminMembers;
    }

    public Byte getContactStatus() {
        return contactStatus;
    }
}
