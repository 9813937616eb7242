package com.taltevo.rest.generaltask;

import com.taltevo.util.StringHelper;

/**
 * One operation (e.g. a comment) on a task.
 */
public class GeneralTaskOperationRecordDTO {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
