/*
 * Pairs a task id with one GeneralTaskOperationRecordDTO; the constructor sets both, and setters
 * or the public fields can replace either later.
 */
package com.taltevo.android.task.event;

import com.taltevo.rest.generaltask.GeneralTaskOperationRecordDTO;

public class TaskCommentSucEvent {
    /**
     * A primitive long, so an id is always present, unlike the nullable Long parent id in
     * UpdateSubTaskStatusEvent.
     */
    public long taskId;
    public GeneralTaskOperationRecordDTO operationRecordDTO;

    public TaskCommentSucEvent(long taskId, GeneralTaskOperationRecordDTO operationRecordDTO) {
        this.taskId = taskId;
        this.operationRecordDTO = operationRecordDTO;
    }

    public GeneralTaskOperationRecordDTO getOperationRecordDTO() {
        return operationRecordDTO;
    }

    public void setOperationRecordDTO(GeneralTaskOperationRecordDTO operationRecordDTO) {
        this.operationRecordDTO = operationRecordDTO;
    }

    public long getTaskId() {
        return taskId;
    }

    public void setTaskId(long taskId) {
        this.taskId = taskId;
    }
}
