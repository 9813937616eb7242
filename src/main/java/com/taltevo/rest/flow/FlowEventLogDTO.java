package com.taltevo.rest.flow;

import com.taltevo.util.StringHelper;

/**
 * One logged event of a flow case; createTime in epoch milliseconds.
 */
public class FlowEventLogDTO {
    private String logContent;
    private Long createTime;

    public String getLogContent() {
        return logContent;
    }

    public Long getCreateTime() {
        return createTime;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
