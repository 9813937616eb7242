/*
 * Carries the keyword that filters a user's door keys; ListAesUserKeyByUserRequest sends it.
 */
package com.taltevo.rest.aclink;

import com.taltevo.util.StringHelper;

public class ListAesUserKeyByUserCommand {
    private String keyword;

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
