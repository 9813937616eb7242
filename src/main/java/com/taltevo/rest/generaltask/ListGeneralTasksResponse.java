package com.taltevo.rest.generaltask;

import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * One page of tasks. A null nextPageAnchor means there is no further page; totalNum counts all
 * pages; filter holds the options of the unfiltered list.
 */
public class ListGeneralTasksResponse {
    private List<GeneralTaskDTO> tasks;
    private Long nextPageAnchor;
    private Long totalNum;
    private GeneralTaskFilterDTO filter;

    public List<GeneralTaskDTO> getTasks() {
        return tasks;
    }

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public Long getTotalNum() {
        return totalNum;
    }

    public GeneralTaskFilterDTO getFilter() {
        return filter;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
