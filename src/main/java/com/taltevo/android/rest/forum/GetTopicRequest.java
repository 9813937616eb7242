/*
 * Fetches one topic from /forum/getTopic with a GetTopicCommand and reads the answer as
 * GetTopicRestResponse.
 */
package com.taltevo.android.rest.forum;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.forum.GetTopicCommand;
import com.taltevo.rest.forum.GetTopicRestResponse;

/**
 * Fetches one topic in full.
 */
public class GetTopicRequest extends RestRequestBase {

    public GetTopicRequest(Context context, GetTopicCommand command) {
        super(context, command);
        setApi("/forum/getTopic");
        setResponseClazz(GetTopicRestResponse.class);
    }
}
