/*
 * Wraps a UserPrivilegeStatusResponse as the payload of a REST response built on RestResponseBase;
 * the public field and its getter and setter expose the same reference.
 */
package com.taltevo.rest.dingzhi.gangwanyijia.admin;

import com.taltevo.rest.RestResponseBase;

public class AdminGangwanyijiaGetUserPrivilegeStatusRestResponse extends RestResponseBase{
    public UserPrivilegeStatusResponse response;

    public UserPrivilegeStatusResponse getResponse() {
        return response;
    }

    public void setResponse(UserPrivilegeStatusResponse response) {
        this.response = response;
    }
}
