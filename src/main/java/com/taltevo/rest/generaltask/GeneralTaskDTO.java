package com.taltevo.rest.generaltask;

import com.taltevo.util.StringHelper;

/**
 * One task of the task centre: deadline in epoch milliseconds (null: none), status a
 * FlowCaseStatus code.
 */
public class GeneralTaskDTO {
    private Long id;
    private String title;
    private String serviceType;
    private Long deadline;
    private Byte status;

    public Long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getServiceType() {
        return serviceType;
    }

    public Long getDeadline() {
        return deadline;
    }

    public Byte getStatus() {
        return status;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
