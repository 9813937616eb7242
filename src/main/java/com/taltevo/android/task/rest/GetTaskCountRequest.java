/*
 * Requests a task count by sending a CountGeneralTasksCommand to the getTaskCount API and reading
 * a CountGeneralTasksRestResponse back.
 */
package com.taltevo.android.task.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.generaltask.CountGeneralTasksCommand;
import com.taltevo.rest.generaltask.CountGeneralTasksRestResponse;

public class GetTaskCountRequest extends RestRequestBase {
    public GetTaskCountRequest(Context context, CountGeneralTasksCommand command) {
        super(context, command);
        setApi("/generaltask/getTaskCount");
        setResponseClazz(CountGeneralTasksRestResponse.class);
    }
}
