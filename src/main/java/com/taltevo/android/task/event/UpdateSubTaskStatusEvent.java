/*
 * Carries only the parent task id, boxed as Long, so it may be null.
 */
package com.taltevo.android.task.event;

public class UpdateSubTaskStatusEvent {
    // 任务的父ID
    public Long parentId;

    public UpdateSubTaskStatusEvent(Long parentId) {
        this.parentId = parentId;
    }

    public Long getParentId() {
        return parentId;
    }
}
