/*
 * Total count of tasks matching a count request, as a boxed Long that stays null until filled.
 */
package com.taltevo.rest.generaltask;

import com.taltevo.util.StringHelper;

public class CountGeneralTasksResponse {
    private Long totalTask;

    public Long getTotalTask() {
        return totalTask;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
