/*
 * Request for one page of a keyword search over companies in a namespace. To walk all pages, set
 * pageAnchor to each SearchEnterpriseResponse's nextPageAnchor until that comes back null.
 */
package com.taltevo.rest.enterprise;

/**
 * A null pageAnchor asks for the first page.
 */
public class SearchEnterpriseCommand {
    private Integer namespaceId;
    private String keyword;
    private Long pageAnchor;

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public Long getPageAnchor() {
        return pageAnchor;
    }

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }
}
