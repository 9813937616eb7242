/*
 * Organization task kinds whose string codes equal their constant names; for example, REPAIRS has
 * code "REPAIRS".
 */
package com.taltevo.rest.organization;

public enum OrganizationTaskType {
    COMPLAINT_ADVICE("COMPLAINT_ADVICE"), CONSULT_APPEAL("CONSULT_APPEAL"), REPAIRS("REPAIRS"), EMERGENCY_HELP("EMERGENCY_HELP");

    private String code;

    OrganizationTaskType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
