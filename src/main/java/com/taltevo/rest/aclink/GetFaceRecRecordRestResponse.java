/*
 * Wraps one page of face-recognition passages in the common response envelope; the page's anchor
 * tells whether more pages follow.
 */
package com.taltevo.rest.aclink;

import com.taltevo.rest.RestResponseBase;

public class GetFaceRecRecordRestResponse extends RestResponseBase {
    private GetFaceRecRecordResponse response;

    public GetFaceRecRecordResponse getResponse() {
        return response;
    }

    public void setResponse(GetFaceRecRecordResponse response) {
        this.response = response;
    }
}
