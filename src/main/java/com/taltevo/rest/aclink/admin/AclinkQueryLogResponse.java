package com.taltevo.rest.aclink.admin;

import com.taltevo.rest.aclink.AclinkLogDTO;
import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * One page of door-open logs. A null nextPageAnchor means there is no further page.
 */
public class AclinkQueryLogResponse {
    private List<AclinkLogDTO> dtos;
    private Long nextPageAnchor;

    public List<AclinkLogDTO> getDtos() {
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
