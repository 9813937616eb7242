/*
 * Envelope whose response field holds the list of project DTOs.
 */
package com.taltevo.rest.acl;

import com.taltevo.rest.RestResponseBase;
import java.util.List;

public class ListUserRelatedProjectByMenuIdRestResponse extends RestResponseBase {
    private List<ProjectDTO> response;

    public List<ProjectDTO> getResponse() {
        return response;
    }
}
