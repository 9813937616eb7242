package com.taltevo.rest.ui.organization;

import com.taltevo.rest.forum.PostDTO;
import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * One page of task posts. A null nextPageAnchor means there is no further page.
 */
public class ListTaskPostsResponse {
    private List<PostDTO> dtos;
    private Long nextPageAnchor;

    public List<PostDTO> getDtos() {
        return dtos;
    }

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
