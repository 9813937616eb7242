/*
 * Carries only the page anchor of a remote-key listing; ListAdminAesUserKeyRequest sends it.
 */
package com.taltevo.rest.aclink;

import com.taltevo.util.StringHelper;

public class ListAdminAesUserKeyCommand {
    private Long pageAnchor;

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
