/*
 * Holds the CommunityDTO list of a scene, with no paging anchor; toString renders it as JSON
 * through StringHelper.
 */
package com.taltevo.rest.ui.organization;

import com.taltevo.rest.address.CommunityDTO;
import com.taltevo.util.StringHelper;

import java.util.List;

public class ListCommunitiesBySceneResponse {
    private List<CommunityDTO> dtos;

    public List<CommunityDTO> getDtos() {
        return dtos;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
