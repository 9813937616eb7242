/*
 * Request for one page of a forum's topics. For the next page, set pageAnchor to the
 * nextPageAnchor of the previous ListPostCommandResponse and stop once that is null; toString
 * delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.forum;

import com.taltevo.util.StringHelper;

/**
 * A null pageAnchor asks for the first page.
 */
public class ListTopicCommand {
    private Long forumId;
    private Long pageAnchor;

    public void setForumId(Long forumId) {
        this.forumId = forumId;
    }

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
