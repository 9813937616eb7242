/*
 * Declares no fields of its own; toString delegates to StringHelper.toJsonString with this.
 */
package com.taltevo.rest.dingzhi.gangwanyijia;

import com.taltevo.util.StringHelper;

public class ListApartmentApplicationsResponse {
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
