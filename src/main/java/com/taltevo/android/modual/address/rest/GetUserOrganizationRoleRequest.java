/*
 * Sends its command through RestRequestBase to /organization/getUserOrganizationRole and names the
 * class the reply is read into.
 */
package com.taltevo.android.modual.address.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.organization.GetUserOrganizationRoleRestResponse;
import com.taltevo.rest.organization.GetUserOrganizationRolesCommand;

/**
 * The user's role in a company.
 */
public class GetUserOrganizationRoleRequest extends RestRequestBase {

    /**
     * The command class name is plural (Roles), while the endpoint and reply class names are
     * singular.
     */
    public GetUserOrganizationRoleRequest(Context context, GetUserOrganizationRolesCommand command) {
        super(context, command);
        setApi("/organization/getUserOrganizationRole");
        setResponseClazz(GetUserOrganizationRoleRestResponse.class);
    }
}
