/*
 * Carries no fields; toString renders it as JSON through StringHelper.
 */
package com.taltevo.rest.asset;

import com.taltevo.util.StringHelper;

public class PaymentExpectancyDTO {
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
