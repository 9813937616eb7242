package com.taltevo.android.rest.user;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.user.ListUserFavoriteTopicCommand;

/**
 * Pages the user's favourite posts.
 */
public class ListTopicFavoriteRequest extends RestRequestBase {

    public ListTopicFavoriteRequest(Context context, ListUserFavoriteTopicCommand command) {
        super(context, command);
        setApi("/user/listTopicFavorite");
    }
}
