/*
 * Carries a link's content abstract; toString renders the object as JSON through StringHelper.
 */
package com.taltevo.rest.link;

import com.taltevo.util.StringHelper;

public class LinkDTO {
    private String contentAbstract;

    public String getContentAbstract() {
        return contentAbstract;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
