package com.taltevo.rest.ui.forum;

import com.taltevo.util.StringHelper;

/**
 * A node of the topic filter tree. Children point at their parent through parentId;
 * leafFlag 0 marks an inner node and a defaultFlag above 0 marks the default filter.
 */
public class TopicFilterDTO {
    private Long id;
    private Long parentId;
    private Byte leafFlag;
    private Byte defaultFlag;
    private Long forumId;
    private String actionUrl;

    public Long getId() {
        return id;
    }

    public Long getParentId() {
        return parentId;
    }

    public Byte getLeafFlag() {
        return leafFlag;
    }

    public Byte getDefaultFlag() {
        return defaultFlag;
    }

    public Long getForumId() {
        return forumId;
    }

    public String getActionUrl() {
        return actionUrl;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
