/*
 * Counting request that picks tasks by the user's relation to them, organization, source app,
 * service type, three time fields and status. It has setters only, each field stays null until
 * set, and toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.generaltask;

import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * The filter of a task list without its paging and order.
 */
public class CountGeneralTasksCommand {
    /**
     * relationType takes GeneralTaskRelationType byte codes: 1 to do, 2 done, 3 applied, 4 copied.
     */
    private Byte relationType;
    private Long organizationId;
    private Long originAppId;
    private String serviceType;
    /**
     * deadline, operationTime and createTime are lists of Long; each setter stores the given list
     * reference, not a copy.
     */
    private List<Long> deadline;
    private List<Long> operationTime;
    private List<Long> createTime;
    /**
     * status is a Byte, as are the FlowCaseStatus codes 2 to 5 that GeneralTaskDTO.status carries.
     */
    private Byte status;

    public void setRelationType(Byte relationType) {
        this.relationType = relationType;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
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

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
