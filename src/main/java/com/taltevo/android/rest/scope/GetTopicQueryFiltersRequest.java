/*
 * Fetches the forum's topic query filters with a GET request. After the base result handling, it
 * stores a non-empty filter list in TopicQueryFilterCache from a background task. The cache write
 * is keyed by the scene token from SceneHelper, not by this request's API key. Filters fetched
 * with different commands under the same token are therefore written under the same key.
 */
package com.taltevo.android.rest.scope;

import android.content.Context;

import com.taltevo.android.cache.TopicQueryFilterCache;
import com.taltevo.android.scene.SceneHelper;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.thread.ThreadUtil;
import com.taltevo.android.volley.vendor.thread.WeakAsyncTask;
import com.taltevo.rest.ui.forum.ForumGetTopicQueryFiltersRestResponse;
import com.taltevo.rest.ui.forum.GetTopicQueryFilterCommand;
import com.taltevo.rest.ui.forum.TopicFilterDTO;

import java.util.List;

public class GetTopicQueryFiltersRequest extends RestRequestBase {

    public GetTopicQueryFiltersRequest(Context context, GetTopicQueryFilterCommand command) {
        super(context, command);
        setMethod(Method.GET);
        setApi("/ui/forum/getTopicQueryFilters");
        setResponseClazz(ForumGetTopicQueryFiltersRestResponse.class);
    }

    @Override
    public void onBackgroundResult() {
        super.onBackgroundResult();
        ThreadUtil.executeAsyncTask(new WeakAsyncTask<Object, Object, Object, Object>(getContext()) {
            @Override
            public Object doInBackground(Object context, Object... params) {
                // The null and type checks run inside the task, so a response that was never
                // parsed writes nothing.
                if(getRestResponse() != null && getRestResponse() instanceof ForumGetTopicQueryFiltersRestResponse) {
                    List<TopicFilterDTO> response = ((ForumGetTopicQueryFiltersRestResponse) getRestResponse()).getResponse();
                    GetTopicQueryFilterCommand command = (GetTopicQueryFilterCommand) getCommand();
                    // A null or empty list, or a missing command, skips updateAll, so whatever
                    // filters were cached before stay in place.
                    if (response != null && response.size() > 0 && command != null) {
                        TopicQueryFilterCache.updateAll(GetTopicQueryFiltersRequest.this.getContext(), SceneHelper.getToken(), response);
                    }
                }
                return null;
            }
        });
    }
}
