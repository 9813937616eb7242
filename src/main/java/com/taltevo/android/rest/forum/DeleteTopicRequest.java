/*
 * Posts a DeleteTopicCommand to /forum/deleteTopic; it sets no response class.
 */
package com.taltevo.android.rest.forum;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.forum.DeleteTopicCommand;

/**
 * Deletes one topic.
 */
public class DeleteTopicRequest extends RestRequestBase {

    public DeleteTopicRequest(Context context, DeleteTopicCommand command) {
        super(context, command);
        setApi("/forum/deleteTopic");
    }
}
