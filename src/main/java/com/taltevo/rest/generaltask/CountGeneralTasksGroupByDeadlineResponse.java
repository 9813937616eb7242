/*
 * Task counts split by deadline group: a key such as 1 for OVERDUE maps to the number of tasks in
 * that group, and getGroupingResult returns the map itself.
 */
package com.taltevo.rest.generaltask;

import com.taltevo.util.StringHelper;

import java.util.Map;

/**
 * Task counts keyed by GeneralTaskDeadlineType code.
 */
public class CountGeneralTasksGroupByDeadlineResponse {
    private Map<Byte, Long> groupingResult;

    public Map<Byte, Long> getGroupingResult() {
        return groupingResult;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
