/*
 * Declares no fields; toString still renders it through StringHelper.toJsonString.
 */
package com.taltevo.rest.portal;

import com.taltevo.util.StringHelper;

public class PCWorkPlatformAppDTO {
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
