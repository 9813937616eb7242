/*
 * Wraps the owner's doors as a plain list of DoorAccessDTO in the common response envelope, with
 * no page anchor.
 */
package com.taltevo.rest.aclink;

import com.taltevo.rest.RestResponseBase;

import java.util.List;

public class ListDoorAccessGroupRestResponse extends RestResponseBase {
    private List<DoorAccessDTO> response;

    public List<DoorAccessDTO> getResponse() {
        return response;
    }

    public void setResponse(List<DoorAccessDTO> response) {
        this.response = response;
    }
}
