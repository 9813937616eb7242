/*
 * A filled-in form for one project: the projectId and its list of GeneralFormFieldDTO entries in
 * list order, both read-only, printed through StringHelper.toJsonString.
 */
package com.taltevo.rest.generalformv2;

import com.taltevo.util.StringHelper;

import java.util.List;

public class GeneralFormValueDTO {
    private Long projectId;
    private List<GeneralFormFieldDTO> formFields;

    public Long getProjectId() {
        return projectId;
    }

    public List<GeneralFormFieldDTO> getFormFields() {
        return formFields;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
