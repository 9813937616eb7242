/*
 * Detail view of a flow case exposing namespaceId and referId through getters; toString delegates
 * to StringHelper.toJsonString.
 */
package com.taltevo.rest.flow;

import com.taltevo.util.StringHelper;

public class FlowCaseDetailDTOV2 {
    private Integer namespaceId;
    private Long referId;

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Long getReferId() {
        return referId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
