/*
 * Sends its command through RestRequestBase to the /user/getUserAndOrganizationInfo endpoint and
 * names the class the reply is read into.
 */
package com.taltevo.android.modual.address.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.organization.GetUserAndOrganizationInfoRestResponse;
import com.taltevo.rest.user.GetUserAndOrganizatinoInfoCommand;

/**
 * A company and the user's membership of it.
 */
public class GetUserAndOrganizationInfoRequest extends RestRequestBase {

    public GetUserAndOrganizationInfoRequest(Context context, GetUserAndOrganizatinoInfoCommand command) {
        super(context, command);
        setApi("/user/getUserAndOrganizationInfo");
        // The response class is fixed here, so every instance expects the same reply type.
        setResponseClazz(GetUserAndOrganizationInfoRestResponse.class);
    }
}
