/*
 * Holds a community's id and name, read through getters; toString renders them as JSON through
 * StringHelper.
 */
package com.taltevo.rest.address;

import com.taltevo.util.StringHelper;

public class CommunityDTO {
    private Long id;
    private String name;

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
