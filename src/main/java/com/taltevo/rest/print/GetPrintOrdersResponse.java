/*
 * Declares no fields; toString renders it as JSON through StringHelper.
 */
package com.taltevo.rest.print;

import com.taltevo.util.StringHelper;

public class GetPrintOrdersResponse {
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
