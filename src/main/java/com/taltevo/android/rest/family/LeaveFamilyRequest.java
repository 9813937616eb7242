package com.taltevo.android.rest.family;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.family.LeaveFamilyCommand;

/**
 * Leaves a family, or withdraws an application to it.
 */
public class LeaveFamilyRequest extends RestRequestBase {

    public LeaveFamilyRequest(Context context, LeaveFamilyCommand command) {
        super(context, command);
        setApi("/family/leaveFamily");
    }
}
