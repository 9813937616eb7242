/*
 * Renders a page of tasks as cards and appends one footer row whose text says whether more pages
 * remain. setTasks, clear and setStopLoadingMore each rebind the whole list. The relation type
 * given at construction decides whether cards show a deadline or a status.
 */
package com.taltevo.android.task.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.task.TaskConstants;
import com.taltevo.android.task.model.GeneralTaskModel;
import com.taltevo.rest.generaltask.GeneralTaskDTO;
import com.taltevo.rest.generaltask.GeneralTaskDeadlineType;
import com.taltevo.rest.generaltask.GeneralTaskRelationType;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Task cards followed by one footer row that tells whether more pages are loading. An empty list
 * has no footer. To-do and applied tasks show their deadline, the others their status.
 */
public class TaskManageAdapter extends BaseTaskManageAdapter {
    private static final int TYPE_TASK = 0;
    private static final int TYPE_FOOTER = 1;

    public Context mContext;
    public byte mRelationType;
    /**
     * This is never null, because setTasks swaps a null argument for an empty list; a non-null
     * list is kept as given, not copied.
     */
    public List<GeneralTaskModel> mTasks = new ArrayList<>();
    public boolean mStopLoadingMore;

    public TaskManageAdapter(Context context, byte relationType) {
        mContext = context;
        mRelationType = relationType;
    }

    public void setTasks(List<GeneralTaskModel> tasks) {
        mTasks = tasks == null ? new ArrayList<GeneralTaskModel>() : tasks;
        notifyDataSetChanged();
    }

    public void clear() {
        mTasks = new ArrayList<>();
        notifyDataSetChanged();
    }

    public boolean isStopLoadingMore() {
        return mStopLoadingMore;
    }

    public void setStopLoadingMore(boolean stopLoadingMore) {
        mStopLoadingMore = stopLoadingMore;
        // The whole list is refreshed so the footer rebinds with its new text.
        notifyDataSetChanged();
    }

    @Override
    public GeneralTaskDeadlineType getDeadlineType(int position) {
        // Positions past the tasks, including the footer, have no deadline group.
        return position >= 0 && position < mTasks.size() ? mTasks.get(position).deadlineType : null;
    }

    @Override
    public int getItemCount() {
        // For example, 5 tasks give 6 rows with the footer at position 5, and 0 tasks give 0 rows,
        // so an empty page shows no footer.
        return mTasks.isEmpty() ? 0 : mTasks.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position < mTasks.size() ? TYPE_TASK : TYPE_FOOTER;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            TextView footer = new TextView(mContext);
            // Padding is in raw pixels, not dp.
            footer.setPadding(0, 24, 0, 24);
            footer.setGravity(Gravity.CENTER);
            footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(footer) {
            };
        }
        return new TaskHolder(LayoutInflater.from(mContext).inflate(R.layout.item_task_card, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only task rows get a TaskHolder, so any other holder is the footer TextView built in
        // onCreateViewHolder.
        if (holder instanceof TaskHolder) {
            ((TaskHolder) holder).bind(mTasks.get(position).task);
        } else {
            ((TextView) holder.itemView).setText(mStopLoadingMore ? "没有更多了" : "加载中…");
        }
    }

    /**
     * TaskHolder is an inner (non-static) class so that bind can read the adapter's mRelationType.
     */
    public class TaskHolder extends RecyclerView.ViewHolder {
        public TextView tvTitle;
        public TextView tvInfo;

        public TaskHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_task_title);
            tvInfo = (TextView) itemView.findViewById(R.id.tv_task_info);
        }

        public void bind(GeneralTaskDTO task) {
            tvTitle.setText(task.getTitle());
            StringBuilder info = new StringBuilder();
            if (task.getServiceType() != null) {
                info.append(task.getServiceType()).append("  ");
            }
            // To-do and applied lists show the deadline, formatted from epoch milliseconds in the
            // device time zone; other lists show the status name when one is set.
            if (mRelationType == GeneralTaskRelationType.TODO_LIST.getCode() || mRelationType == GeneralTaskRelationType.APPLY.getCode()) {
                info.append(task.getDeadline() == null ? "无截止日期"
                        : "截止 " + new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(task.getDeadline())));
            } else if (task.getStatus() != null) {
                info.append(TaskConstants.TaskStatus.fromCode(task.getStatus()).getName());
            }
            // trim drops the two spaces after the service type when nothing follows it, so a
            // service type with no status gives just that type.
            tvInfo.setText(info.toString().trim());
        }
    }
}
