/*
 * Sends its command through RestRequestBase to /organization/listOrganizationsByEmail and names
 * the class the reply is read into.
 */
package com.taltevo.android.modual.address.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.organization.ListOrganizationsByEmailCommand;
import com.taltevo.rest.organization.ListOrganizationsByEmailRestResponse;

/**
 * The companies whose mail domain is the e-mail's.
 */
public class ListOrganizationsByEmailRequest extends RestRequestBase {

    public ListOrganizationsByEmailRequest(Context context, ListOrganizationsByEmailCommand command) {
        super(context, command);
        setApi("/organization/listOrganizationsByEmail");
        // The response class is fixed here, so every instance expects the same reply type.
        setResponseClazz(ListOrganizationsByEmailRestResponse.class);
    }
}
