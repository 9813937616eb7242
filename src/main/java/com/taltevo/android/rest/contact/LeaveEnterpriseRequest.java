package com.taltevo.android.rest.contact;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.enterprise.LeaveEnterpriseCommand;

/**
 * Leaves a company, or withdraws an application to it.
 */
public class LeaveEnterpriseRequest extends RestRequestBase {

    public LeaveEnterpriseRequest(Context context, LeaveEnterpriseCommand command) {
        super(context, command);
        setApi("/enterprise/leaveEnterprise");
    }
}
