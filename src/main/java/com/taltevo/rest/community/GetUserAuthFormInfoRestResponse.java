/*
 * Wraps a GetUserAuthFormInfoDTO as the payload of a RestResponseBase reply; getResponse returns
 * null until the field is filled.
 */
package com.taltevo.rest.community;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.community.admin.user_auth.GetUserAuthFormInfoDTO;

public class GetUserAuthFormInfoRestResponse extends RestResponseBase {
    private GetUserAuthFormInfoDTO response;

    public GetUserAuthFormInfoDTO getResponse() {
        return response;
    }
}
