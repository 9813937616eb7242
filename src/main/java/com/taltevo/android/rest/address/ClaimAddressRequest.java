/*
 * Sends a ClaimAddressCommand to /address/claimAddress; unlike the listing requests, it sets no
 * response class.
 */
package com.taltevo.android.rest.address;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.address.ClaimAddressCommand;

/**
 * Claims an apartment as the user's family address.
 */
public class ClaimAddressRequest extends RestRequestBase {

    public ClaimAddressRequest(Context context, ClaimAddressCommand command) {
        super(context, command);
        setApi("/address/claimAddress");
    }
}
