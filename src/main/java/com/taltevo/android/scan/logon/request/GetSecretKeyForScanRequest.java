/*
 * Builds the REST call to /messaging/getSecretKeyForScan from the given command. setResponseClazz
 * marks the reply as a StringRestResponse, so the key comes back as a string result.
 */
package com.taltevo.android.scan.logon.request;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.StringRestResponse;
import com.taltevo.rest.messaging.GetSercetKeyForScanCommand;

/**
 * The secret key for the scanned log-on code.
 */
public class GetSecretKeyForScanRequest extends RestRequestBase {

    public GetSecretKeyForScanRequest(Context context, GetSercetKeyForScanCommand command) {
        super(context, command);
        setApi("/messaging/getSecretKeyForScan");
        setResponseClazz(StringRestResponse.class);
    }
}
