package com.taltevo.rest.enterprise;

import java.util.List;

/**
 * One page of companies; a null nextPageAnchor marks the last page.
 */
public class SearchEnterpriseResponse {
    private List<EnterpriseDTO> enterprises;
    private Long nextPageAnchor;

    public List<EnterpriseDTO> getEnterprises() {
        return enterprises;
    }

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }
}
