/*
 * Sends a ListPropApartmentsByKeywordCommand to /address/listApartmentsByKeyword and reads the
 * answer as ListApartmentsByKeywordRestResponse; unlike the building and community lookups, it
 * writes nothing to a cache.
 */
package com.taltevo.android.rest.address;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.address.ListApartmentsByKeywordRestResponse;
import com.taltevo.rest.address.ListPropApartmentsByKeywordCommand;

/**
 * The apartments of a building.
 */
public class ListApartmentsByKeywordRequest extends RestRequestBase {

    public ListApartmentsByKeywordRequest(Context context, ListPropApartmentsByKeywordCommand command) {
        super(context, command);
        setApi("/address/listApartmentsByKeyword");
        setResponseClazz(ListApartmentsByKeywordRestResponse.class);
    }
}
