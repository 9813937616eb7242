/*
 * Sends a SearchTopicBySceneCommand to /ui/forum/search and reads the matching posts as
 * SearchRestResponse, without caching them.
 */
package com.taltevo.android.rest.forum;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.forum.SearchRestResponse;
import com.taltevo.rest.ui.forum.SearchTopicBySceneCommand;

/**
 * Pages the posts of the scene that match a keyword.
 */
public class SearchRequest extends RestRequestBase {

    public SearchRequest(Context context, SearchTopicBySceneCommand command) {
        super(context, command);
        setApi("/ui/forum/search");
        setResponseClazz(SearchRestResponse.class);
    }
}
