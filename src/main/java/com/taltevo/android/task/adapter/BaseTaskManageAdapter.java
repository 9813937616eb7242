package com.taltevo.android.task.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.rest.generaltask.GeneralTaskDeadlineType;

/**
 * A task list whose rows may belong to deadline groups (TaskItemDecoration draws their headers).
 */
public abstract class BaseTaskManageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The deadline group of the row, or null when it has none.
     */
    public abstract GeneralTaskDeadlineType getDeadlineType(int position);
}
