/*
 * One page of service applications, with nextPageAnchor as the anchor to send for the following
 * page.
 */
package com.taltevo.rest.yellowPage;

import java.util.List;

public class SearchRequestInfoResponse {
    private Long nextPageAnchor;
    private List<RequestInfoDTO> dtos;

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public List<RequestInfoDTO> getDtos() {
        return dtos;
    }
}
