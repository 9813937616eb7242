/*
 * Declares no fields; toString delegates to StringHelper.toJsonString on this instance.
 */
package com.taltevo.rest.delivery;

import com.taltevo.util.StringHelper;

public class DeliveryBuildingOrderDTO {
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
