/*
 * Write-only request that pairs a message with a subject id and an Integer timeOut, all set only
 * through setters.
 */
package com.taltevo.rest.messaging;

public class BlockingEventCommand {
    private String message;
    private String subjectId;
    private Integer timeOut;

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public void setTimeOut(Integer timeOut) {
        this.timeOut = timeOut;
    }
}
