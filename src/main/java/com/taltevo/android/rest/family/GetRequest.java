/*
 * Fetches one family from /family/get with a GetFamilyCommand and reads the answer as
 * GetRestResponse.
 */
package com.taltevo.android.rest.family;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.family.GetFamilyCommand;
import com.taltevo.rest.family.GetRestResponse;

/**
 * One family.
 */
public class GetRequest extends RestRequestBase {

    public GetRequest(Context context, GetFamilyCommand command) {
        super(context, command);
        setApi("/family/get");
        setResponseClazz(GetRestResponse.class);
    }
}
