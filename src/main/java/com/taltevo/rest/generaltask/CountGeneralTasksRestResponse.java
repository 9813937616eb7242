/*
 * Carries a CountGeneralTasksResponse total as the payload of a RestResponseBase reply, with a
 * getter and a setter.
 */
package com.taltevo.rest.generaltask;

import com.taltevo.rest.RestResponseBase;

public class CountGeneralTasksRestResponse extends RestResponseBase {
    private CountGeneralTasksResponse response;

    public CountGeneralTasksResponse getResponse() {
        return response;
    }

    public void setResponse(CountGeneralTasksResponse response) {
        this.response = response;
    }
}
