package com.taltevo.android.task.model;

/**
 * The unsent comment on a task.
 */
public class TaskCommentModel {
}
