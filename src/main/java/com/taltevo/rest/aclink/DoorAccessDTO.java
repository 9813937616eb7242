/*
 * Door entry filled by Gson with an id and a name, both null when absent from the JSON.
 */
package com.taltevo.rest.aclink;

import com.taltevo.util.StringHelper;

public class DoorAccessDTO {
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
