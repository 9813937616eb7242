/*
 * Carries a CheckForumModuleAppAdminResponse as a RestResponseBase payload; getter only, so it
 * reads null until filled.
 */
package com.taltevo.rest.forum;

import com.taltevo.rest.RestResponseBase;

public class CheckForumModuleAppAdminRestResponse extends RestResponseBase {
    private CheckForumModuleAppAdminResponse response;

    public CheckForumModuleAppAdminResponse getResponse() {
        return response;
    }
}
