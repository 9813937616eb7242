package com.taltevo.rest.aclink;

import com.taltevo.util.StringHelper;

import java.io.Serializable;

/**
 * An access group (an elevator's doors); kept inside the serializable TikongModel.
 */
public class DoorAccessGroupDTO implements Serializable {
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
