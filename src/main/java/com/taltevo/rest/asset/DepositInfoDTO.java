/*
 * Has no fields; its toString renders JSON through StringHelper.
 */
package com.taltevo.rest.asset;

import com.taltevo.util.StringHelper;

public class DepositInfoDTO {
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
