/*
 * Builds two view trees in code for a task list filter: a row of order tags, and a scrollable
 * drawer of sections with reset and confirm buttons. Two TaskFilterDTO objects are kept:
 * mTaskFilterDTO, the filter last handed to changeFilter, and mEditing, a copy that drawer taps
 * change. Each drawer tap rebuilds the sections and calls Callback.getCount with the copy. Confirm
 * makes the copy the applied filter and starts a new copy, while an order tag tap applies at once
 * to both objects. sections() rebuilds the section list from mEditing's lists on every call.
 */
package com.taltevo.android.task;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.taltevo.android.task.model.TaskFilterDTO;
import com.taltevo.android.task.model.TaskTimeFilter;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.rest.generaltask.GeneralTaskAppDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * The filter views of one task tab: the order tags (a tap applies at once) and the drawer content,
 * whose choices are edited on a copy of the applied filter, counted live through
 * Callback.getCount, and applied by the confirm button.
 */
public class TaskFilterHelper {
    private static final int COLOR_SELECTED = 0xff1a73e8;
    private static final int COLOR_NORMAL = 0xff333333;

    public Context mContext;
    public TaskFilterDTO mTaskFilterDTO;
    /**
     * Set from mTaskFilterDTO.copy() each time the applied filter changes through setTaskFilterDTO
     * or confirm; drawer taps write only here.
     */
    public TaskFilterDTO mEditing;
    /**
     * Adds the create-time section, whose choices come from TaskConstants rather than from the
     * filter.
     */
    public boolean mHasCreateFilter;
    public Callback mCallback;
    public LinearLayout mOrderFilterTagFlow;
    public ScrollView mDrawerLayoutContent;
    public LinearLayout mSections;
    public TextView mTvCount;
    public TextView mBtnConfirm;

    public TaskFilterHelper(Context context, TaskFilterDTO taskFilterDTO, boolean hasCreateFilter, Callback callback) {
        mContext = context;
        mHasCreateFilter = hasCreateFilter;
        mCallback = callback;
        mOrderFilterTagFlow = new LinearLayout(context);
        mOrderFilterTagFlow.setPadding(StaticUtils.dpToPixel(6), 0, 0, 0);

        LinearLayout drawer = new LinearLayout(context);
        drawer.setOrientation(LinearLayout.VERTICAL);
        drawer.setPadding(StaticUtils.dpToPixel(12), StaticUtils.dpToPixel(12), StaticUtils.dpToPixel(12), StaticUtils.dpToPixel(12));
        mSections = new LinearLayout(context);
        mSections.setOrientation(LinearLayout.VERTICAL);
        drawer.addView(mSections);
        mTvCount = new TextView(context);
        mTvCount.setPadding(0, StaticUtils.dpToPixel(12), 0, StaticUtils.dpToPixel(12));
        drawer.addView(mTvCount);
        LinearLayout buttons = new LinearLayout(context);
        buttons.addView(chip("重置", false, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every section goes back to index 0 on the editing copy only; nothing is applied
                // until confirm.
                for (Section section : sections()) {
                    section.select(mEditing, 0);
                }
                editingChanged();
            }
        }));
        mBtnConfirm = chip("确定", true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The edited copy becomes the applied filter, then a new copy is taken so that
                // later drawer taps write to a different object from the one just passed to
                // changeFilter.
                mTaskFilterDTO = mEditing;
                mEditing = mTaskFilterDTO.copy();
                mCallback.changeFilter(mTaskFilterDTO);
                mCallback.closeDrawerLayout();
            }
        });
        buttons.addView(mBtnConfirm);
        drawer.addView(buttons);
        mDrawerLayoutContent = new ScrollView(context);
        mDrawerLayoutContent.setBackgroundColor(Color.WHITE);
        mDrawerLayoutContent.addView(drawer);
        // Called last because it fills mOrderFilterTagFlow and mSections, both created above.
        setTaskFilterDTO(taskFilterDTO);
    }

    public View getOrderFilterTagFlow() {
        return mOrderFilterTagFlow;
    }

    public View getDrawerLayoutContent() {
        return mDrawerLayoutContent;
    }

    /**
     * Shows the given applied filter; drawer edits not confirmed are dropped.
     */
    public void setTaskFilterDTO(TaskFilterDTO taskFilterDTO) {
        mTaskFilterDTO = taskFilterDTO;
        // The argument must not be null, since copy() is called on it.
        mEditing = taskFilterDTO.copy();
        updateOrderFilterTagFlow();
        updateSections();
    }

    public void updateTaskCount(long count) {
        mTvCount.setText("共" + count + "条任务");
    }

    /**
     * A request is running: the filter can't be confirmed until it is done.
     */
    public void reqRunning() {
        mBtnConfirm.setEnabled(false);
    }

    public void reqDone() {
        mBtnConfirm.setEnabled(true);
    }

    private void updateOrderFilterTagFlow() {
        mOrderFilterTagFlow.removeAllViews();
        List<TaskConstants.TaskOrderFilter> orderFilters = mTaskFilterDTO.getOrderFilters();
        // A null order list leaves the row empty.
        for (int i = 0; orderFilters != null && i < orderFilters.size(); i++) {
            final int index = i;
            mOrderFilterTagFlow.addView(chip(orderFilters.get(i).getName(), i == mTaskFilterDTO.getSelectedOrderFilterIndex(), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the tag that is already selected does nothing, so changeFilter is
                    // not called twice for the same order.
                    if (index == mTaskFilterDTO.getSelectedOrderFilterIndex()) {
                        return;
                    }
                    // A new copy is applied instead of changing mTaskFilterDTO in place, and the
                    // index is also written to mEditing so the drawer copy keeps the same order.
                    TaskFilterDTO applied = mTaskFilterDTO.copy();
                    applied.selectedOrderFilterIndex = index;
                    mEditing.selectedOrderFilterIndex = index;
                    mTaskFilterDTO = applied;
                    // The row is rebuilt so the selected colours move to the new tag.
                    updateOrderFilterTagFlow();
                    mCallback.changeFilter(applied);
                }
            }));
        }
    }

    private void updateSections() {
        // Every chip is recreated on each call, since a chip's colours are fixed when chip builds
        // it.
        mSections.removeAllViews();
        for (final Section section : sections()) {
            TextView title = new TextView(mContext);
            title.setText(section.title);
            title.setPadding(0, StaticUtils.dpToPixel(8), 0, StaticUtils.dpToPixel(4));
            mSections.addView(title);
            LinearLayout row = null;
            for (int i = 0; i < section.names.size(); i++) {
                // Three chips per row: five names give rows of 0-2 and 3-4; i = 0 always creates
                // the first row, so row is set before it is used.
                if (i % 3 == 0) {
                    row = new LinearLayout(mContext);
                    mSections.addView(row);
                }
                final int index = i;
                row.addView(chip(section.names.get(i), i == section.selected(mEditing), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        section.select(mEditing, index);
                        editingChanged();
                    }
                }));
            }
        }
    }

    private void editingChanged() {
        updateSections();
        // The count for the edited copy is requested on every tap, before the copy is confirmed.
        mCallback.getCount(mEditing);
    }

    /**
     * Builds a tag whose text and background colours are fixed by selected; the caller must
     * rebuild it to change them.
     */
    private TextView chip(String text, boolean selected, View.OnClickListener listener) {
        TextView chip = new TextView(mContext);
        chip.setText(text);
        chip.setGravity(Gravity.CENTER);
        chip.setTextColor(selected ? COLOR_SELECTED : COLOR_NORMAL);
        chip.setBackgroundColor(selected ? 0x1a1a73e8 : 0xfff2f2f2);
        chip.setPadding(StaticUtils.dpToPixel(10), StaticUtils.dpToPixel(6), StaticUtils.dpToPixel(10), StaticUtils.dpToPixel(6));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(StaticUtils.dpToPixel(6), StaticUtils.dpToPixel(4), 0, StaticUtils.dpToPixel(4));
        chip.setLayoutParams(params);
        chip.setOnClickListener(listener);
        return chip;
    }

    /**
     * The drawer sections this tab's filter offers, index 0 of each being "all".
     */
    private List<Section> sections() {
        // Built afresh from mEditing on each call; a section is offered only when its source list
        // is non-null, and service types also need a non-empty collection.
        List<Section> sections = new ArrayList<>();
        if (mEditing.getDeadlineTitleList() != null) {
            // Each anonymous Section binds one index field of TaskFilterDTO; selected and select
            // act on the dto passed in, which callers give as mEditing.
            sections.add(new Section("截止时间", timeNames(mEditing.getDeadlineTitleList())) {
                @Override
                int selected(TaskFilterDTO dto) {
                    return dto.selectedDeadlineTimeFilterIndex;
                }

                @Override
                void select(TaskFilterDTO dto, int index) {
                    dto.selectedDeadlineTimeFilterIndex = index;
                }
            });
        }
        if (mEditing.getOperationTimeTitleList() != null) {
            sections.add(new Section("处理时间", timeNames(mEditing.getOperationTimeTitleList())) {
                @Override
                int selected(TaskFilterDTO dto) {
                    return dto.selectedOperationTimeFilterIndex;
                }

                @Override
                void select(TaskFilterDTO dto, int index) {
                    dto.selectedOperationTimeFilterIndex = index;
                }
            });
        }
        if (mEditing.getTaskStatuses() != null) {
            List<String> names = new ArrayList<>();
            for (TaskConstants.TaskStatus status : mEditing.getTaskStatuses()) {
                names.add(status.getName());
            }
            sections.add(new Section("状态", names) {
                @Override
                int selected(TaskFilterDTO dto) {
                    return dto.selectedTaskStatusIndex;
                }

                @Override
                void select(TaskFilterDTO dto, int index) {
                    dto.selectedTaskStatusIndex = index;
                }
            });
        }
        if (mHasCreateFilter) {
            sections.add(new Section("创建时间", timeNames(TaskConstants.getOperationTimeTitleList())) {
                @Override
                int selected(TaskFilterDTO dto) {
                    return dto.selectedCreateTimeIndex;
                }

                @Override
                void select(TaskFilterDTO dto, int index) {
                    dto.selectedCreateTimeIndex = index;
                    // The chosen index also sets the create-time bounds: a two-element range gives
                    // start and end, and a null range clears both.
                    List<Long> range = TaskConstants.getOperationTime(index);
                    dto.createTimeStart = range == null ? null : range.get(0);
                    dto.createTimeEnd = range == null ? null : range.get(1);
                }
            });
        }
        if (mEditing.generalTaskAppDTOS != null) {
            List<String> names = new ArrayList<>();
            for (GeneralTaskAppDTO app : mEditing.generalTaskAppDTOS) {
                names.add(app.getName());
            }
            sections.add(new Section("来源应用", names) {
                @Override
                int selected(TaskFilterDTO dto) {
                    // The chip index is the position of the selected app in the list; an app that
                    // is not found, such as a null selection, gives -1 and shows chip 0.
                    return Math.max(0, dto.generalTaskAppDTOS.indexOf(dto.selectedOriginApp));
                }

                @Override
                void select(TaskFilterDTO dto, int index) {
                    // Stores the app object itself, which selected later finds again with indexOf.
                    dto.selectedOriginApp = dto.generalTaskAppDTOS.get(index);
                }
            });
        }
        if (mEditing.allServiceTypes != null && !mEditing.allServiceTypes.isEmpty()) {
            sections.add(new Section("业务类型", TaskConstants.wrapServiceTypes(new ArrayList<>(mEditing.allServiceTypes))) {
                @Override
                int selected(TaskFilterDTO dto) {
                    // Chip i stands for allServiceTypes[i - 1] and chip 0 for no type; with types
                    // A and B, selecting B gives 2, and a null selection gives -1 + 1 = 0.
                    return dto.allServiceTypes.indexOf(dto.selectedServiceType) + 1;
                }

                @Override
                void select(TaskFilterDTO dto, int index) {
                    // Index 0 clears the service type; any other index picks the type one place
                    // before it.
                    dto.selectedServiceType = index == 0 ? null : dto.allServiceTypes.get(index - 1);
                }
            });
        }
        return sections;
    }

    private static List<String> timeNames(List<TaskTimeFilter> filters) {
        List<String> names = new ArrayList<>();
        for (TaskTimeFilter filter : filters) {
            names.add(filter.getName());
        }
        return names;
    }

    /**
     * A title, its chip names, and a getter and setter for one selection index of a TaskFilterDTO.
     */
    private abstract static class Section {
        final String title;
        final List<String> names;

        Section(String title, List<String> names) {
            this.title = title;
            this.names = names;
        }

        abstract int selected(TaskFilterDTO dto);

        abstract void select(TaskFilterDTO dto, int index);
    }

    /**
     * changeFilter receives the applied filter and getCount the unconfirmed editing copy;
     * closeDrawerLayout is called after each confirm.
     */
    public interface Callback {
        void changeFilter(TaskFilterDTO taskFilterDTO);

        void closeDrawerLayout();

        void getCount(TaskFilterDTO taskFilterDTO);
    }
}
