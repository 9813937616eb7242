/*
 * Sends the favourite command to /user/listTopicFavorite and, after the base step, puts the posts
 * in PostCache under this request's api key; the command's page anchor chooses between replacing
 * and appending.
 */
package com.taltevo.android.rest.user;

import android.content.Context;

import com.taltevo.android.cache.PostCache;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.user.ListPostResponse;
import com.taltevo.rest.user.ListTopicFavoriteRestResponse;
import com.taltevo.rest.user.ListUserFavoriteTopicCommand;

/**
 * Pages the user's favourite posts and caches each page under this request's api key: a first
 * page replaces the list, a later one is added to it.
 */
public class ListTopicFavoriteRequest extends RestRequestBase {

    /**
     * Set only by a first page; a later page or a null response keeps the earlier value.
     */
    public boolean isEmpty = false;

    public ListTopicFavoriteRequest(Context context, ListUserFavoriteTopicCommand command) {
        super(context, command);
        setApi("/user/listTopicFavorite");
        setResponseClazz(ListTopicFavoriteRestResponse.class);
    }

    public boolean isEmpty() {
        return isEmpty;
    }

    @Override
    public void onBackgroundResult() {
        super.onBackgroundResult();
        ListPostResponse response = ((ListTopicFavoriteRestResponse) getRestResponse()).getResponse();
        // A null response body returns before touching the cache or isEmpty.
        if (response == null) {
            return;
        }
        // A null anchor marks the first page: null posts or an empty list make isEmpty true, and
        // the cache is reset to them.
        if (((ListUserFavoriteTopicCommand) getCommand()).getPageAnchor() == null) {
            isEmpty = response.getPosts() == null || response.getPosts().isEmpty();
            PostCache.updateAll(getContext(), getApiKey(), response.getPosts());
        } else {
            PostCache.incrementUpdate(getContext(), getApiKey(), response.getPosts());
        }
    }
}
