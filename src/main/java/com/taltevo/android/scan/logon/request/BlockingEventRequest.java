package com.taltevo.android.scan.logon.request;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.messaging.BlockingEventCommand;

/**
 * Hands the secret key to the waiting PC session, which logs on.
 */
public class BlockingEventRequest extends RestRequestBase {

    public BlockingEventRequest(Context context, BlockingEventCommand command) {
        super(context, command);
        setApi("/messaging/blockingEvent");
    }
}
