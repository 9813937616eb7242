/*
 * Reply whose payload is a plain list of ProjectDTO, with a setter so the whole list can be
 * replaced.
 */
package com.taltevo.rest.module;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.acl.ProjectDTO;

import java.util.List;

public class ListUserRelatedProjectByModuleRestResponse extends RestResponseBase {
    private List<ProjectDTO> response;

    public List<ProjectDTO> getResponse() {
        return response;
    }

    public void setResponse(List<ProjectDTO> response) {
        this.response = response;
    }
}
