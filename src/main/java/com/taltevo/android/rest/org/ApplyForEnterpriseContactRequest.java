package com.taltevo.android.rest.org;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.organization.CreateOrganizationMemberCommand;

/**
 * Applies to join a company by hand: a contact name and a description.
 */
public class ApplyForEnterpriseContactRequest extends RestRequestBase {

    public ApplyForEnterpriseContactRequest(Context context, CreateOrganizationMemberCommand command) {
        super(context, command);
        setApi("/organization/applyForEnterpriseContact");
    }
}
