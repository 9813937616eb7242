/*
 * A list of ForumServiceTypeDTO, read through getDtos and null until filled.
 */
package com.taltevo.rest.forum;

import java.util.List;

public class ListForumServiceTypesResponse {
    private List<ForumServiceTypeDTO> dtos;

    public List<ForumServiceTypeDTO> getDtos() {
        return dtos;
    }
}
