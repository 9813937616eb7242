package com.taltevo.android.modual.address;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.community.GetUserAuthFormInfoRestResponse;
import com.taltevo.rest.community.admin.user_auth.GetUserAuthFormInfoCommand;

/**
 * The auth form the user fills in to join a company, if the namespace has one.
 */
public class GetUserAuthFormInfoRequest extends RestRequestBase {

    public GetUserAuthFormInfoRequest(Context context, GetUserAuthFormInfoCommand command) {
        super(context, command);
        setApi("/community/admin/user_auth/getUserAuthFormInfo");
        setResponseClazz(GetUserAuthFormInfoRestResponse.class);
    }
}
