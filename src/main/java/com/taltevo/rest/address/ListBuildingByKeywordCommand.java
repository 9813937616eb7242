/*
 * Asks for the buildings of one community, filtered by a keyword within a namespace; each field is
 * set through a setter, and the class has no toString.
 */
package com.taltevo.rest.address;

public class ListBuildingByKeywordCommand {
    private Long communityId;
    private String keyword;
    private Integer namespaceId;

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }
}
