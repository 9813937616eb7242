/*
 * Result of creating an apartment application: the new application's ID and the ID of its form
 * value, both nullable Longs, with toString rendering them as JSON via StringHelper.
 */
package com.taltevo.rest.dingzhi.gangwanyijia;

import com.taltevo.util.StringHelper;

/**
 * <ul>
 * <li>applicationId: 安居申请ID</li>
 * <li>formValueId: 安居申请表单 ID</li>
 * </ul>
 */
public class CreateApartmentApplicationResponse {

    public Long applicationId;
    public Long formValueId;

    public Long getApplicationId() {
        return applicationId;
    }

    public Long getFormValueId() {
        return formValueId;
    }

    public void setApplicationId(Long applicationId) {
        this.applicationId = applicationId;
    }

    public void setFormValueId(Long formValueId) {
        this.formValueId = formValueId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
