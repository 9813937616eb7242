/*
 * Request with no parameters; Gson renders it as an empty JSON object.
 */
package com.taltevo.rest.user;

import com.taltevo.util.StringHelper;

public class ListUserFavoriteActivityCommand {
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
