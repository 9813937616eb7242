/*
 * Read-only service address record: an id, the user's name, a call phone and the address text.
 * toString renders it as JSON through StringHelper.
 */
package com.taltevo.rest.openapi;

import com.taltevo.util.StringHelper;

public class UserServiceAddressDTO {
    private Long id;
    private String userName;
    private String callPhone;
    private String address;

    public Long getId() {
        return id;
    }

    public String getUserName() {
        return userName;
    }

    public String getCallPhone() {
        return callPhone;
    }

    public String getAddress() {
        return address;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
