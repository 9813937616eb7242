/*
 * Sends the owner command to /user/listPostedTopics and, after the base step, writes the posts to
 * PostCache under the api key. A null page anchor means a first page, which replaces the cache and
 * sets isEmpty.
 */
package com.taltevo.android.rest.user;

import android.content.Context;

import com.taltevo.android.cache.PostCache;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.user.ListPostResponse;
import com.taltevo.rest.user.ListPostedTopicByOwnerIdCommand;
import com.taltevo.rest.user.ListPostedTopicsRestResponse;

/**
 * Pages the user's own posts and caches each page under this request's api key: a first page
 * replaces the list, a later one is added to it.
 */
public class ListPostedTopicsRequest extends RestRequestBase {

    /**
     * Stays false until a first page arrives; later pages and null responses leave it as it was.
     */
    public boolean isEmpty = false;

    public ListPostedTopicsRequest(Context context, ListPostedTopicByOwnerIdCommand command) {
        super(context, command);
        setApi("/user/listPostedTopics");
        setResponseClazz(ListPostedTopicsRestResponse.class);
    }

    public boolean isEmpty() {
        return isEmpty;
    }

    @Override
    public void onBackgroundResult() {
        super.onBackgroundResult();
        ListPostResponse response = ((ListPostedTopicsRestResponse) getRestResponse()).getResponse();
        // A null response body leaves both the cache and isEmpty untouched.
        if (response == null) {
            return;
        }
        // For example, a null anchor with 0 posts sets isEmpty to true and stores an empty list,
        // while a set anchor appends its posts.
        if (((ListPostedTopicByOwnerIdCommand) getCommand()).getPageAnchor() == null) {
            isEmpty = response.getPosts() == null || response.getPosts().isEmpty();
            PostCache.updateAll(getContext(), getApiKey(), response.getPosts());
        } else {
            PostCache.incrementUpdate(getContext(), getApiKey(), response.getPosts());
        }
    }
}
