/*
 * Wraps one page of door-open logs, as AclinkLogDTO entries plus the next page anchor, in the
 * common response envelope.
 */
package com.taltevo.rest.aclink.admin;

import com.taltevo.rest.RestResponseBase;

public class AclinkQueryLogsRestResponse extends RestResponseBase {
    private AclinkQueryLogResponse response;

    public AclinkQueryLogResponse getResponse() {
        return response;
    }

    public void setResponse(AclinkQueryLogResponse response) {
        this.response = response;
    }
}
