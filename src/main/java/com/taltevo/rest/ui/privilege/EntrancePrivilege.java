package com.taltevo.rest.ui.privilege;

/**
 * Which task lists a user may manage in a community.
 */
public enum EntrancePrivilege {
    TASK_ALL_LIST("TASK_ALL_LIST"), TASK_GUARANTEE_LIST("TASK_GUARANTEE_LIST"), TASK_SEEK_HELP_LIST("TASK_SEEK_HELP_LIST");

    private String code;

    EntrancePrivilege(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /**
     * Null for a null or unknown code.
     */
    public static EntrancePrivilege fromCode(String code) {
        for (EntrancePrivilege privilege : values()) {
            if (privilege.code.equals(code)) {
                return privilege;
            }
        }
        return null;
    }
}
