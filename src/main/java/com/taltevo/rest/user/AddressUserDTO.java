package com.taltevo.rest.user;

import java.util.List;

/**
 * An address the user belongs to: a family (apartment) or an organization (company).
 * type is an AddressUserType code, status a GroupMemberStatus code, managerFlag and workplatformFlag
 * TrueOrFalseFlag codes.
 */
public class AddressUserDTO {
    private Long id;
    private Byte type;
    private String name;
    private String aliasName;
    private String displayName;
    private String avatarUrl;
    private Byte status;
    private Byte managerFlag;
    private Byte workplatformFlag;
    private List<AddressSiteDTO> addressSiteDtos;

    public Long getId() {
        return id;
    }

    public Byte getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getAliasName() {
        return aliasName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public Byte getStatus() {
        return status;
    }

    public Byte getManagerFlag() {
        return managerFlag;
    }

    public Byte getWorkplatformFlag() {
        return workplatformFlag;
    }

    public List<AddressSiteDTO> getAddressSiteDtos() {
        return addressSiteDtos;
    }
}
