/*
 * Carries an application's status together with the ids linking it to a flow case and a form
 * value, plus a router string. Every field is a nullable wrapper set independently through its
 * setter.
 */
package com.taltevo.rest.dingzhi.gangwanyijia;

import com.taltevo.util.StringHelper;

public class GetApartmentApplyStatusResponse {
    public Long applicationId;
    /**
     * A raw Byte with no enum conversion in this class, so callers must interpret the code
     * themselves.
     */
    public Byte applyStatus;
    public Long flowCaseId;
    public Long formValueId;
    public String router;

    public Long getApplicationId() {
        return applicationId;
    }

    public Byte getApplyStatus() {
        return applyStatus;
    }

    public Long getFlowCaseId() {
        return flowCaseId;
    }

    public Long getFormValueId() {
        return formValueId;
    }

    public String getRouter() {
        return router;
    }

    public void setApplicationId(Long applicationId) {
        this.applicationId = applicationId;
    }

    public void setApplyStatus(Byte applyStatus) {
        this.applyStatus = applyStatus;
    }

    public void setFlowCaseId(Long flowCaseId) {
        this.flowCaseId = flowCaseId;
    }

    public void setFormValueId(Long formValueId) {
        this.formValueId = formValueId;
    }

    public void setRouter(String router) {
        this.router = router;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
