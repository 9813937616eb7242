/*
 * Sends an owner's id and type in a ListDoorAccessGroupCommand to /aclink/listDoorAccessGroup and
 * parses the doors as ListDoorAccessGroupRestResponse.
 */
package com.taltevo.rest.aclink;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;

public final class ListDoorAccessGroupRequest extends RestRequestBase {
    public ListDoorAccessGroupRequest(Context context, ListDoorAccessGroupCommand cmd) {
        super(context, cmd);
        setApi("/aclink/listDoorAccessGroup");
        setResponseClazz(ListDoorAccessGroupRestResponse.class);
    }
}
