/*
 * Collects the filters, sort choice and paging values of a general task list query through
 * setters; only pageAnchor can be read back, and toString renders the whole command as JSON
 * through StringHelper.toJsonString. A caller pages by copying ListGeneralTasksResponse's
 * nextPageAnchor into setPageAnchor until that anchor comes back null.
 */
package com.taltevo.rest.generaltask;

import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * A null pageAnchor asks for the first page. Time ranges are [start, end] in epoch milliseconds.
 */
public class ListGeneralTasksCommand {
    private Byte relationType;
    private Long organizationId;
    private String searchText;
    private String taskType;
    private Byte orderType;
    private Long originAppId;
    private String serviceType;
    /**
     * Two epoch-millisecond bounds, start first; for example [1000, 61000] spans one minute. The
     * same shape holds for operationTime and createTime.
     */
    private List<Long> deadline;
    private List<Long> operationTime;
    private List<Long> createTime;
    private Byte status;
    private Long pageAnchor;
    /**
     * How many tasks one page asks for; since the response's totalNum counts all pages, 45 tasks
     * at 20 per page take 3 requests.
     */
    private Integer pageSize;

    public void setRelationType(Byte relationType) {
        this.relationType = relationType;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }

    public void setOrderType(Byte orderType) {
        this.orderType = orderType;
    }

    public void setOriginAppId(Long originAppId) {
        this.originAppId = originAppId;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public void setDeadline(List<Long> deadline) {
        this.deadline = deadline;
    }

    public void setOperationTime(List<Long> operationTime) {
        this.operationTime = operationTime;
    }

    public void setCreateTime(List<Long> createTime) {
        this.createTime = createTime;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    public Long getPageAnchor() {
        return pageAnchor;
    }

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
