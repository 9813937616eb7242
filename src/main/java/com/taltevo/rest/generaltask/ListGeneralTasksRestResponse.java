/*
 * Wraps one ListGeneralTasksResponse page as the payload of a RestResponseBase reply, readable and
 * replaceable through its accessors.
 */
package com.taltevo.rest.generaltask;

import com.taltevo.rest.RestResponseBase;

public class ListGeneralTasksRestResponse extends RestResponseBase {
    private ListGeneralTasksResponse response;

    public ListGeneralTasksResponse getResponse() {
        return response;
    }

    public void setResponse(ListGeneralTasksResponse response) {
        this.response = response;
    }
}
