/*
 * Builds a request for the checkFirmwareVersion endpoint from a CheckFirmwareVersionCommand and
 * parses its reply as CheckFirmwareVersionRestResponse. The Intrinsics checks reject null
 * arguments.
 */
package com.taltevo.rest.aclink;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import com.taltevo.android.volley.vendor.RestRequestBase;

public final class CheckFirmwareVersionRequest extends RestRequestBase {
    public CheckFirmwareVersionRequest(Context context, CheckFirmwareVersionCommand cmd) {
        super(context, cmd);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(cmd, "cmd");
        setApi("/aclink/checkFirmwareVersion");
        setResponseClazz(CheckFirmwareVersionRestResponse.class);
    }
}
