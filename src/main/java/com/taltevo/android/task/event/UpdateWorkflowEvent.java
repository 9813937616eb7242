/*
 * An empty marker type that carries no data beyond its class.
 */
package com.taltevo.android.task.event;

public class UpdateWorkflowEvent {

}
