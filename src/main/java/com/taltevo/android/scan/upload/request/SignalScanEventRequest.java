package com.taltevo.android.scan.upload.request;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.contentserver.UploadFileInfoCommand;

/**
 * Tells the PC page the upload session it scanned has started.
 */
public class SignalScanEventRequest extends RestRequestBase {

    public SignalScanEventRequest(Context context, UploadFileInfoCommand command) {
        super(context, command);
        setApi("/contentserver/signalScanEvent");
    }
}
