/*
 * Sends a FaceRecStaticCommand to /aclink/getFaceRecStatistics and parses the answer as
 * GetFaceRecStatisticsRestResponse, whose counts reuse DoorStatisticResponse from the door-open
 * statistics.
 */
package com.taltevo.rest.aclink;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;

public final class GetFaceRecStatisticsRequest extends RestRequestBase {
    public GetFaceRecStatisticsRequest(Context context, FaceRecStaticCommand cmd) {
        super(context, cmd);
        setApi("/aclink/getFaceRecStatistics");
        setResponseClazz(GetFaceRecStatisticsRestResponse.class);
    }
}
