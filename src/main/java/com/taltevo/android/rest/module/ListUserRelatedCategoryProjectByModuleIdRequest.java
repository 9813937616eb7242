/*
 * Sends a ListUserRelatedProjectByModuleCommand to
 * /module/listUserRelatedCategoryProjectByModuleId; the answer is read with the acl package's
 * ListUserRelatedProjectByMenuIdRestResponse.
 */
package com.taltevo.android.rest.module;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.acl.ListUserRelatedProjectByMenuIdRestResponse;
import com.taltevo.rest.module.ListUserRelatedProjectByModuleCommand;

/**
 * The projects the user manages in a module.
 */
public class ListUserRelatedCategoryProjectByModuleIdRequest extends RestRequestBase {

    public ListUserRelatedCategoryProjectByModuleIdRequest(Context context, ListUserRelatedProjectByModuleCommand command) {
        super(context, command);
        setApi("/module/listUserRelatedCategoryProjectByModuleId");
        setResponseClazz(ListUserRelatedProjectByMenuIdRestResponse.class);
    }
}
