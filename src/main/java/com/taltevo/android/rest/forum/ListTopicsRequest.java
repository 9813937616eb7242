/*
 * Pages /forum/listTopics with a ListTopicCommand into ListTopicsRestResponse; unlike the filter
 * request, it writes nothing to PostCache.
 */
package com.taltevo.android.rest.forum;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.forum.ListTopicCommand;
import com.taltevo.rest.forum.ListTopicsRestResponse;

/**
 * Pages the topics of a forum.
 */
public class ListTopicsRequest extends RestRequestBase {

    public ListTopicsRequest(Context context, ListTopicCommand command) {
        super(context, command);
        setApi("/forum/listTopics");
        setResponseClazz(ListTopicsRestResponse.class);
    }
}
