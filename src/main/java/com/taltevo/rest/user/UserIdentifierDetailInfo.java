package com.taltevo.rest.user;

import com.taltevo.util.StringHelper;

/**
 * One way the user is identified (identifierType holds an IdentifierType code); extraInfo is JSON
 * whose form depends on the namespace.
 */
public class UserIdentifierDetailInfo {
    private Byte identifierType;
    private String identifierToken;
    private String extraInfo;

    public Byte getIdentifierType() {
        return identifierType;
    }

    public String getIdentifierToken() {
        return identifierToken;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
