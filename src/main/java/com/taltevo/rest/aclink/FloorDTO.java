package com.taltevo.rest.aclink;

import com.taltevo.util.StringHelper;

import java.io.Serializable;

/**
 * A floor an elevator serves; kept inside the serializable TikongModel.
 */
public class FloorDTO implements Serializable {
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
