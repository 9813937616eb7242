/*
 * Sends a GetApartmentApplyAttachmentsCommand to the apartment-apply attachments API path and has
 * the reply parsed as GangwanyijiaGetApartmentApplyAttachmentsRestResponse. Both settings are
 * fixed in the constructor, so every instance targets that endpoint.
 */
package com.taltevo.android.vendor.modual.workflow.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.dingzhi.gangwanyijia.GangwanyijiaGetApartmentApplyAttachmentsRestResponse;
import com.taltevo.rest.dingzhi.gangwanyijia.GetApartmentApplyAttachmentsCommand;

public class GetApartmentApplyAttachmentsRequest extends RestRequestBase {
    public GetApartmentApplyAttachmentsRequest(Context context, GetApartmentApplyAttachmentsCommand command) {
        super(context, command);
        setApi("/dz/gangwanyijia/getApartmentApplyAttachments");
        setResponseClazz(GangwanyijiaGetApartmentApplyAttachmentsRestResponse.class);
    }
}
