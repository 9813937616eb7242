package com.taltevo.rest.ui.privilege;

import com.taltevo.util.StringHelper;

/**
 * entrancePrivilege is an EntrancePrivilege code; blank when the user has none.
 */
public class GetEntranceByPrivilegeResponse {
    private String entrancePrivilege;

    public String getEntrancePrivilege() {
        return entrancePrivilege;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
