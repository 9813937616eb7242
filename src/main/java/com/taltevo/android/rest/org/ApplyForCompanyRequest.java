/*
 * Posts the join form to /organization/applyForCompany and reads an
 * ApplyForEnterpriseContactNewRestResponse, unlike the by-hand application, which sets no response
 * class.
 */
package com.taltevo.android.rest.org;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.organization.ApplyForEnterpriseContactNewCommand;
import com.taltevo.rest.organization.ApplyForEnterpriseContactNewRestResponse;

/**
 * Applies to join a company with the join form.
 */
public class ApplyForCompanyRequest extends RestRequestBase {

    public ApplyForCompanyRequest(Context context, ApplyForEnterpriseContactNewCommand command) {
        super(context, command);
        setApi("/organization/applyForCompany");
        setResponseClazz(ApplyForEnterpriseContactNewRestResponse.class);
    }
}
