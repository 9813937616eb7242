/*
 * Holds one tab's filter state: the lists of options the tab offers and the current choice in
 * each, mostly as indexes into those lists. copy gives a shallow duplicate, so selections can be
 * edited on the copy without touching the original while the option lists stay shared.
 */
package com.taltevo.android.task.model;

import com.taltevo.android.task.TaskConstants;
import com.taltevo.rest.generaltask.GeneralTaskAppDTO;

import java.util.List;

/**
 * A tab's filter: the options it offers and which of them is selected. Index 0 of each list is
 * "all"; a null list means the tab has no such filter.
 */
public class TaskFilterDTO implements Cloneable {
    public List<TaskConstants.TaskOrderFilter> orderFilters;
    public List<TaskTimeFilter> deadlineTitleList;
    public List<TaskTimeFilter> operationTimeTitleList;
    public List<TaskConstants.TaskStatus> taskStatuses;
    public List<GeneralTaskAppDTO> generalTaskAppDTOS;
    public List<String> allServiceTypes;

    /**
     * Each index selects from the matching list, and the default 0 picks its "all" entry; nothing
     * here checks an index against the list size.
     */
    public int selectedOrderFilterIndex;
    public int selectedDeadlineTimeFilterIndex;
    public int selectedOperationTimeFilterIndex;
    public int selectedTaskStatusIndex;
    public GeneralTaskAppDTO selectedOriginApp;
    public String selectedServiceType;
    public int selectedCreateTimeIndex;
    /**
     * The create-time bounds are boxed, so either bound can be null.
     */
    public Long createTimeStart;
    public Long createTimeEnd;

    public List<TaskConstants.TaskOrderFilter> getOrderFilters() {
        return orderFilters;
    }

    public void setOrderFilters(List<TaskConstants.TaskOrderFilter> orderFilters) {
        this.orderFilters = orderFilters;
    }

    public List<TaskTimeFilter> getDeadlineTitleList() {
        return deadlineTitleList;
    }

    public void setDeadlineTitleList(List<TaskTimeFilter> deadlineTitleList) {
        this.deadlineTitleList = deadlineTitleList;
    }

    public List<TaskTimeFilter> getOperationTimeTitleList() {
        return operationTimeTitleList;
    }

    public void setOperationTimeTitleList(List<TaskTimeFilter> operationTimeTitleList) {
        this.operationTimeTitleList = operationTimeTitleList;
    }

    public List<TaskConstants.TaskStatus> getTaskStatuses() {
        return taskStatuses;
    }

    public void setTaskStatuses(List<TaskConstants.TaskStatus> taskStatuses) {
        this.taskStatuses = taskStatuses;
    }

    public void setGeneralTaskAppDTOS(List<GeneralTaskAppDTO> generalTaskAppDTOS) {
        this.generalTaskAppDTOS = generalTaskAppDTOS;
    }

    public void setAllServiceTypes(List<String> allServiceTypes) {
        this.allServiceTypes = allServiceTypes;
    }

    public int getSelectedOrderFilterIndex() {
        return selectedOrderFilterIndex;
    }

    public int getSelectedDeadlineTimeFilterIndex() {
        return selectedDeadlineTimeFilterIndex;
    }

    public int getSelectedOperationTimeFilterIndex() {
        return selectedOperationTimeFilterIndex;
    }

    public int getSelectedTaskStatusIndex() {
        return selectedTaskStatusIndex;
    }

    public GeneralTaskAppDTO getSelectedOriginApp() {
        return selectedOriginApp;
    }

    /**
     * Null for all service types.
     */
    public String getSelectedServiceType() {
        return selectedServiceType;
    }

    public Long getCreateTimeStart() {
        return createTimeStart;
    }

    public Long getCreateTimeEnd() {
        return createTimeEnd;
    }

    /**
     * A copy to edit in the filter drawer; the option lists are shared.
     */
    public TaskFilterDTO copy() {
        try {
            // Object.clone copies fields one by one: the ints and boxed times become independent,
            // but the lists and selectedOriginApp are the same objects in both.
            return (TaskFilterDTO) clone();
        } catch (CloneNotSupportedException e) {
            // This cannot happen because the class implements Cloneable; it is rethrown unchecked
            // so callers need no try block.
            throw new IllegalStateException(e);
        }
    }
}
