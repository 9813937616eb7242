package com.taltevo.rest.community.admin.user_auth;

/**
 * A null or 0 form id means the user has no auth form of that type.
 */
public class GetUserAuthFormInfoDTO {
    private Long formId;

    public Long getFormId() {
        return formId;
    }
}
