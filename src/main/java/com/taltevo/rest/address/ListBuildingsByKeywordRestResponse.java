/*
 * Wraps the matching buildings, each with its id and name, in the common response envelope.
 */
package com.taltevo.rest.address;

import com.taltevo.rest.RestResponseBase;

import java.util.List;

public class ListBuildingsByKeywordRestResponse extends RestResponseBase {
    private List<BuildingDTO> response;

    public List<BuildingDTO> getResponse() {
        return response;
    }
}
