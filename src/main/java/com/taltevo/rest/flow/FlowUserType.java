/*
 * User roles in a flow as string codes; APPLIER carries the lowercase code applier.
 */
package com.taltevo.rest.flow;

public enum FlowUserType {
    APPLIER("applier");

    private String code;

    FlowUserType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
