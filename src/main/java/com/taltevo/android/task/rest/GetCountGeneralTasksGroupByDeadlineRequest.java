/*
 * Asks for task counts per deadline group by sending the command to the
 * getCountGeneralTasksGroupByDeadline API and reading a
 * CountGeneralTasksGroupByDeadlineRestResponse back.
 */
package com.taltevo.android.task.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.generaltask.CountGeneralTasksCommand;
import com.taltevo.rest.generaltask.CountGeneralTasksGroupByDeadlineRestResponse;

public class GetCountGeneralTasksGroupByDeadlineRequest extends RestRequestBase {
    public GetCountGeneralTasksGroupByDeadlineRequest(Context context, CountGeneralTasksCommand command) {
        super(context, command);
        setApi("/generaltask/getCountGeneralTasksGroupByDeadline");
        setResponseClazz(CountGeneralTasksGroupByDeadlineRestResponse.class);
    }
}
