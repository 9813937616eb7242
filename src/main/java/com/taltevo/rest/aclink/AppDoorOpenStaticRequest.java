/*
 * Builds a request for the getDoorOpenStatistics endpoint from an AppDoorOpenStaticCommand and
 * parses the reply as GetDoorOpenStatisticsRestResponse. A null context or command throws.
 */
package com.taltevo.rest.aclink;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import com.taltevo.android.volley.vendor.RestRequestBase;

public final class AppDoorOpenStaticRequest extends RestRequestBase {
    public AppDoorOpenStaticRequest(Context context, AppDoorOpenStaticCommand cmd) {
        super(context, cmd);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(cmd, "cmd");
        setApi("/aclink/getDoorOpenStatistics");
        setResponseClazz(GetDoorOpenStatisticsRestResponse.class);
    }
}
