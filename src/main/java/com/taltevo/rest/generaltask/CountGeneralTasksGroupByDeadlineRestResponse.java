/*
 * Carries the per-deadline-group task counts as the payload of a RestResponseBase reply, set and
 * read through setResponse and getResponse.
 */
package com.taltevo.rest.generaltask;

import com.taltevo.rest.RestResponseBase;

public class CountGeneralTasksGroupByDeadlineRestResponse extends RestResponseBase {
    private CountGeneralTasksGroupByDeadlineResponse response;

    public CountGeneralTasksGroupByDeadlineResponse getResponse() {
        return response;
    }

    public void setResponse(CountGeneralTasksGroupByDeadlineResponse response) {
        this.response = response;
    }
}
