package com.taltevo.rest.forum;

import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * One page of posts. A null nextPageAnchor means there is no further page.
 */
public class ListPostCommandResponse {
    private List<PostDTO> posts;
    private Long nextPageAnchor;
    private Integer totalCount;

    public List<PostDTO> getPosts() {
        return posts;
    }

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public Integer getTotalCount() {
        return totalCount;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
