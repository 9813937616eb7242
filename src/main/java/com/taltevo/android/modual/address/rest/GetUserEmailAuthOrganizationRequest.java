/*
 * Sends its command through RestRequestBase to /organization/getUserEmailAuthOrganization and
 * names the class the reply is read into.
 */
package com.taltevo.android.modual.address.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.organization.GetUserAuthenticationOrganizationRestResponse;
import com.taltevo.rest.organization.GetUserEmailAuthenticationOrganizationCommand;

/**
 * Whether joining the company needs a work e-mail.
 */
public class GetUserEmailAuthOrganizationRequest extends RestRequestBase {

    public GetUserEmailAuthOrganizationRequest(Context context, GetUserEmailAuthenticationOrganizationCommand command) {
        super(context, command);
        setApi("/organization/getUserEmailAuthOrganization");
        // The reply class name lacks the "Email" that the command's name has; the two are paired
        // only in this constructor.
        setResponseClazz(GetUserAuthenticationOrganizationRestResponse.class);
    }
}
