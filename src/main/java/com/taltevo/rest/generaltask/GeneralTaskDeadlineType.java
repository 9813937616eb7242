package com.taltevo.rest.generaltask;

/**
 * Deadline groups in the order a deadline-sorted list shows them.
 */
public enum GeneralTaskDeadlineType {
    OVERDUE((byte) 1), TODAY((byte) 2), TOMORROW((byte) 3), NEXT_WEEK((byte) 4), FARTHER((byte) 5), INDEFINITE((byte) 6);

    private Byte code;

    GeneralTaskDeadlineType(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }
}
