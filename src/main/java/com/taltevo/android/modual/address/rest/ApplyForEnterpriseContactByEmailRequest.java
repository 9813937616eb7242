package com.taltevo.android.modual.address.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.organization.ApplyForEnterpriseContactByEmailCommand;

/**
 * Applies to join a company by a mail sent to the work e-mail.
 */
public class ApplyForEnterpriseContactByEmailRequest extends RestRequestBase {

    public ApplyForEnterpriseContactByEmailRequest(Context context, ApplyForEnterpriseContactByEmailCommand command) {
        super(context, command);
        setApi("/organization/applyForEnterpriseContactByEmail");
    }
}
