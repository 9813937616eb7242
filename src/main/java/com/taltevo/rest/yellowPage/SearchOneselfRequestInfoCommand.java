/*
 * Write-only paging request: pageAnchor and pageSize pick the page, and type is a Long filter
 * value.
 */
package com.taltevo.rest.yellowPage;

public class SearchOneselfRequestInfoCommand {
    private Long pageAnchor;
    private Integer pageSize;
    private Long type;

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setType(Long type) {
        this.type = type;
    }
}
