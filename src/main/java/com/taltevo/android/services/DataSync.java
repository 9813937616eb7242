package com.taltevo.android.services;

import android.content.Context;

import com.taltevo.android.rest.user.ListUserRelatedAddressesRequest;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;

/**
 * Brings a local cache up to date with the server in the background. Type 2 (the only one the app
 * asks for): the user's addresses and organizations, into the address cache, whose observers see
 * the change.
 */
public class DataSync {

    public static void startService(Context context, int type) {
        RestRequestManager.addRequest(new ListUserRelatedAddressesRequest(context.getApplicationContext()).call(), DataSync.class);
    }
}
