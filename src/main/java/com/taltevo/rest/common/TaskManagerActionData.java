package com.taltevo.rest.common;

import com.taltevo.util.StringHelper;

import java.io.Serializable;

/**
 * The action data of a task-management entry: the module whose privilege decides the lists.
 */
public class TaskManagerActionData implements Serializable {
    private String module;

    public String getModule() {
        return module;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
