package com.taltevo.rest.user;

import com.taltevo.rest.forum.PostDTO;
import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * One page of posts. A null nextPageAnchor means there is no further page.
 */
public class ListPostResponse {
    private List<PostDTO> posts;
    private Long nextPageAnchor;

    public List<PostDTO> getPosts() {
        return posts;
    }

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
