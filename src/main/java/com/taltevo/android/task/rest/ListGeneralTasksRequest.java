package com.taltevo.android.task.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.generaltask.ListGeneralTasksCommand;
import com.taltevo.rest.generaltask.ListGeneralTasksRestResponse;

/**
 * One page of the task list. needGroup tells the caller to group the answer by deadline.
 */
public class ListGeneralTasksRequest extends RestRequestBase {
    public boolean needGroup;

    public ListGeneralTasksRequest(Context context, ListGeneralTasksCommand command) {
        super(context, command);
        setApi("/generaltask/listGeneralTasks");
        setResponseClazz(ListGeneralTasksRestResponse.class);
    }

    public boolean isNeedGroup() {
        return needGroup;
    }

    public void setNeedGroup(boolean needGroup) {
        this.needGroup = needGroup;
    }
}
