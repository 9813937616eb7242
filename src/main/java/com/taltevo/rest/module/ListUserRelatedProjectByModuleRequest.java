/*
 * Binds a ListUserRelatedProjectByModuleCommand to its endpoint: the base class receives the
 * context and command first, then setApi fixes the request path.
 */
package com.taltevo.rest.module;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;

public final class ListUserRelatedProjectByModuleRequest extends RestRequestBase {

    /**
     * <b>URL: /module/listUserRelatedProjectByModule</b>
     * <p>
     * 用户在应用下可管理的项目
     * </p>
     */
    public ListUserRelatedProjectByModuleRequest(Context context, ListUserRelatedProjectByModuleCommand cmd) {
        super(context, cmd);
        setApi("/module/listUserRelatedProjectByModule");
    }
}
