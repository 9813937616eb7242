/*
 * Asks /ui/organization/listCommunitiesByScene for the communities of a scene, using a
 * ListCommunitiesBySceneCommand, and reads the answer as
 * CommunityListCommunitiesBySceneRestResponse, without caching it.
 */
package com.taltevo.android.rest.community;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.ui.community.CommunityListCommunitiesBySceneRestResponse;
import com.taltevo.rest.ui.organization.ListCommunitiesBySceneCommand;

public class ListCommunitiesBySceneRequest extends RestRequestBase {
    public ListCommunitiesBySceneRequest(Context context, ListCommunitiesBySceneCommand command) {
        super(context, command);
        setApi("/ui/organization/listCommunitiesByScene");
        setResponseClazz(CommunityListCommunitiesBySceneRestResponse.class);
    }
}
