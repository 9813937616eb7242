/*
 * Has no fields; toString renders it through StringHelper.toJsonString.
 */
package com.taltevo.rest.ui.forum;

import com.taltevo.util.StringHelper;

public class GetTopicSentScopeCommand {
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
