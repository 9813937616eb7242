/*
 * Asks /aclink/listDoorAccessByGroupId for the doors of one group, sending the group id in a
 * ListDoorAccessByGroupIdCommand.
 */
package com.taltevo.rest.aclink;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;

public final class ListDoorAccessByGroupIdRequest extends RestRequestBase {

    /**
     * <b>URL: /aclink/listDoorAccessByGroupId</b>
     * <p>
     * 门禁组的门禁
     * </p>
     */
    public ListDoorAccessByGroupIdRequest(Context context, ListDoorAccessByGroupIdCommand cmd) {
        super(context, cmd);
        setApi("/aclink/listDoorAccessByGroupId");
        // The answer is parsed as the bare RestResponseBase, so the caller gets no typed list of
        // doors.
        setResponseClazz(RestResponseBase.class);
    }
}
