/*
 * Request for a page of topics posted by one owner in a community, leaving out the listed
 * categories. pageAnchor is the only field with both a getter and a setter; the rest can only be
 * set. toString gives Gson's JSON of the fields, and null ones are omitted.
 */
package com.taltevo.rest.user;

import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * A null pageAnchor asks for the first page.
 */
public class ListPostedTopicByOwnerIdCommand {
    private Long ownerUid;
    private Long communityId;
    private List<Long> excludeCategories;
    private Long pageAnchor;

    public void setOwnerUid(Long ownerUid) {
        this.ownerUid = ownerUid;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public void setExcludeCategories(List<Long> excludeCategories) {
        this.excludeCategories = excludeCategories;
    }

    public Long getPageAnchor() {
        return pageAnchor;
    }

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
