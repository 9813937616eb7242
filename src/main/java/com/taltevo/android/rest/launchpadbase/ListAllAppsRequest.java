package com.taltevo.android.rest.launchpadbase;

import android.content.Context;

import com.google.gson.JsonObject;
import com.taltevo.android.cache.LaunchPadAppsCache;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.launchpadbase.ListAllLaunchPadAppsCommand;
import com.taltevo.rest.launchpadbase.ListAllLaunchPadAppsResponse;
import com.taltevo.rest.launchpadbase.ListAllLaunchPadAppsRestResponse;

/**
 * The apps of one navigator group. The answer is stored in the launchpad apps cache under the
 * custom cache key before the callback runs.
 */
public class ListAllAppsRequest extends RestRequestBase {
    private final Long mGroupId;

    public ListAllAppsRequest(Context context, ListAllLaunchPadAppsCommand command, Long groupId) {
        super(context, command);
        mGroupId = groupId;
        setApi("/launchpadbase/listAllApps");
        setResponseClazz(ListAllLaunchPadAppsRestResponse.class);
    }

    /**
     * The group and the command less its layout id: a group's apps stay the same across the
     * versions of its layout, so every screen that shows the group finds them.
     */
    public String getCustomCacheKey() {
        JsonObject json = GsonHelper.toJsonTree(getCommand()).getAsJsonObject();
        json.remove("layoutId");
        return getApi() + "_" + mGroupId + "_" + json;
    }

    @Override
    public void onBackgroundResult() {
        super.onBackgroundResult();
        ListAllLaunchPadAppsResponse response = ((ListAllLaunchPadAppsRestResponse) getRestResponse()).getResponse();
        if (response != null) {
            LaunchPadAppsCache.update(getContext(), getCustomCacheKey(), response.getApps());
        }
    }
}
