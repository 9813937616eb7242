/*
 * Task kinds as string codes; FLOW_CASE carries the camel-case code flowCase.
 */
package com.taltevo.rest.generaltask;

public enum GeneralTaskType {
    FLOW_CASE("flowCase");

    private String code;

    GeneralTaskType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
