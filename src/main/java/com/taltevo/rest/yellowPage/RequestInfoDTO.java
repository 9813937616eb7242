/*
 * Read-only record of one service application. It holds the template type, a flow case id, the
 * creation time, the creator's name, mobile number and organization, and the serving organization.
 */
package com.taltevo.rest.yellowPage;

/**
 * One service application the user made.
 */
public class RequestInfoDTO {
    private Long id;
    private String templateType;
    private Long flowCaseId;
    /**
     * The creation time is kept as a plain String, so its format is whatever the sender used;
     * nothing here parses it.
     */
    private String createTime;
    private String creatorName;
    private String creatorMobile;
    private String creatorOrganization;
    private String serviceOrganization;

    public Long getId() {
        return id;
    }

    public String getTemplateType() {
        return templateType;
    }

    public Long getFlowCaseId() {
        return flowCaseId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCreatorName() {
        return creatorName;
    }

    public String getCreatorMobile() {
        return creatorMobile;
    }

    public String getCreatorOrganization() {
        return creatorOrganization;
    }

    public String getServiceOrganization() {
        return serviceOrganization;
    }
}
