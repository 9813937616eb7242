package com.taltevo.rest.aclink;

import com.taltevo.util.StringHelper;

public class DoorAccessDTO {
    private String name;

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
