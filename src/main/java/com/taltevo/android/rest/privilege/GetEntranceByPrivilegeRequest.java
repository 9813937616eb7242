/*
 * Asks /ui/privilege/getEntranceByPrivilege for an entrance with a GetEntranceByPrivilegeCommand
 * and reads the answer as PrivilegeGetEntranceByPrivilegeRestResponse.
 */
package com.taltevo.android.rest.privilege;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.ui.privilege.GetEntranceByPrivilegeCommand;
import com.taltevo.rest.ui.privilege.PrivilegeGetEntranceByPrivilegeRestResponse;

public class GetEntranceByPrivilegeRequest extends RestRequestBase {
    public GetEntranceByPrivilegeRequest(Context context, GetEntranceByPrivilegeCommand command) {
        super(context, command);
        setApi("/ui/privilege/getEntranceByPrivilege");
        setResponseClazz(PrivilegeGetEntranceByPrivilegeRestResponse.class);
    }
}
