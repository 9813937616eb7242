/*
 * Read-only organization record: id, name, display name, community name and member status.
 */
package com.taltevo.rest.organization;

/**
 * memberStatus is the user's GroupMemberStatus code with this organization.
 */
public class OrganizationDTO {
    private Long id;
    private String name;
    private String displayName;
    private String communityName;
    /**
     * Decode with GroupMemberStatus.fromCode: 3 gives ACTIVE, 1 gives WAITING_FOR_APPROVAL, and an
     * unknown code gives null.
     */
    private Byte memberStatus;

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getCommunityName() {
        return communityName;
    }

    public Byte getMemberStatus() {
        return memberStatus;
    }
}
