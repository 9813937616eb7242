/*
 * Reply carrying the topic filters as a flat list; the tree shape lives only in each
 * TopicFilterDTO's parentId.
 */
package com.taltevo.rest.ui.forum;

import com.taltevo.rest.RestResponseBase;

import java.util.List;

public class ForumGetTopicQueryFiltersRestResponse extends RestResponseBase {
    private List<TopicFilterDTO> response;

    public List<TopicFilterDTO> getResponse() {
        return response;
    }

    public void setResponse(List<TopicFilterDTO> response) {
        this.response = response;
    }
}
