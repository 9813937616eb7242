/*
 * Sends a ListUserFavoriteActivityCommand to /user/listActivityFavorite; it sets no response
 * class.
 */
package com.taltevo.android.rest.user;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.user.ListUserFavoriteActivityCommand;

/**
 * Pages the user's favourite activities.
 */
public class ListActivityFavoriteRequest extends RestRequestBase {

    public ListActivityFavoriteRequest(Context context, ListUserFavoriteActivityCommand command) {
        super(context, command);
        setApi("/user/listActivityFavorite");
    }
}
