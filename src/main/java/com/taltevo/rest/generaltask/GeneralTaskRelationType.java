package com.taltevo.rest.generaltask;

/**
 * Which list of the task centre a task is in for the user: to do, done, applied or copied.
 */
public enum GeneralTaskRelationType {
    TODO_LIST((byte) 1), DONE_LIST((byte) 2), APPLY((byte) 3), CARBON_COPY((byte) 4);

    private Byte code;

    GeneralTaskRelationType(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }
}
