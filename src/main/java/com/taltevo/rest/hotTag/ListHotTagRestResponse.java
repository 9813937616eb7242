/*
 * Carries the hot tag list as a bare List of TagDTO, with no paging fields.
 */
package com.taltevo.rest.hotTag;

import com.taltevo.rest.RestResponseBase;
import java.util.List;

public class ListHotTagRestResponse extends RestResponseBase {
    private List<TagDTO> response;

    public List<TagDTO> getResponse() {
        return response;
    }
}
