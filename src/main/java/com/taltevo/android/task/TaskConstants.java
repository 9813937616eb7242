/*
 * Holds the fixed settings of the task center: the four list tabs with their sort, time and status
 * filters, enums that map local choices to server codes, and helpers that turn a time-filter tag
 * into a millisecond range. TaskTab constants are built from TaskOrderFilter, TaskStatus and the
 * two title-list builders. The numbers inside those title lists line up with the tags that
 * getDeadlineTime and getOperationTime switch on. A static map keeps a TaskCommentModel per task
 * id until it is removed.
 */
package com.taltevo.android.task;

import com.taltevo.android.task.model.TaskCommentModel;
import com.taltevo.android.task.model.TaskTimeFilter;
import com.taltevo.rest.flow.FlowCaseStatus;
import com.taltevo.rest.generaltask.GeneralTaskAppDTO;
import com.taltevo.rest.generaltask.GeneralTaskDeadlineType;
import com.taltevo.rest.generaltask.GeneralTaskOrderType;
import com.taltevo.rest.generaltask.GeneralTaskRelationType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;

/**
 * * 任务中心
 */
public class TaskConstants {

    // 最近一次点评的缓存内存
    public static final Map<Long, TaskCommentModel> TASK_COMMENT_EDIT_MEMORY_CACHE = new HashMap<>();

    // 来源应用ID, 全部应用来源
    public static final long ORIGIN_APP_ID_ALL = -9999L;

    // 默认任务moduleId，13000，模块类型 any-module
    public static final long DEFAULT_MODULE_ID = 13000;
    public static final String DEFAULT_MODULE_TYPE = "any-module";

    public enum TaskTab {
        TODO(0, GeneralTaskRelationType.TODO_LIST.getCode(), "待办", "暂时还没有待办任务", true, new TaskOrderFilter[]{TaskOrderFilter.RECEIVE_TIME, TaskOrderFilter.DEADLINE}, TaskConstants.getDeadlineTitleList(), null, null, true),
        DONE(1, GeneralTaskRelationType.DONE_LIST.getCode(), "已办", "暂时还没有已办任务", false, new TaskOrderFilter[]{TaskOrderFilter.COMPLETE_TIME}, null, TaskConstants.getOperationTimeTitleList(), null, false),
        APPLY(2, GeneralTaskRelationType.APPLY.getCode(), "我发起的", "暂时还没有发起任务", true, new TaskOrderFilter[]{TaskOrderFilter.CREATE_TIME, TaskOrderFilter.RECENT_UPDATE}, TaskConstants.getDeadlineTitleList(), null, TaskStatus.values(), true),
        COPY(3, GeneralTaskRelationType.CARBON_COPY.getCode(), "抄送我的", "暂时还没有收到任务", false, new TaskOrderFilter[]{TaskOrderFilter.RECEIVE_TIME, TaskOrderFilter.CREATE_TIME}, TaskConstants.getDeadlineTitleList(), null, TaskStatus.values(), true);

        public int index;
        public Byte type;
        public String name;
        public String empty;
        public boolean showFab;
        public TaskOrderFilter[] orderFilters;
        /**
         * Each tab has exactly one of the two time lists: DONE has only operationTimeTitleList and
         * the others only deadlineTitleList. Each tab calls the builder itself, so the tabs do not
         * share list instances.
         */
        public List<TaskTimeFilter> deadlineTitleList;
        public List<TaskTimeFilter> operationTimeTitleList;
        public TaskStatus[] taskStatuses;
        public boolean hasCreateFilter;

        TaskTab(int index, Byte type, String name, String empty, boolean showFab, TaskOrderFilter[] orderFilters, List<TaskTimeFilter> deadlineTitleList, List<TaskTimeFilter> operationTimeTitleList, TaskStatus[] taskStatuses, boolean hasCreateFilter) {
            this.index = index;
            this.type = type;
            this.name = name;
            this.empty = empty;
            this.showFab = showFab;
            this.orderFilters = orderFilters;
            this.deadlineTitleList = deadlineTitleList;
            this.operationTimeTitleList = operationTimeTitleList;
            this.taskStatuses = taskStatuses;
            this.hasCreateFilter = hasCreateFilter;
        }

        public static TaskTab fromCode(Byte code) {
            if (code != null) {
                for (TaskTab e : TaskTab.values()) {
                    if (e.getType().equals(code)) {
                        return e;
                    }
                }
            }
            // fail-safe
            return TODO;
        }

        public static TaskTab fromIndex(int index) {
            for (TaskTab e : TaskTab.values()) {
                if (e.getIndex() == index) {
                    return e;
                }
            }
            // fail-safe
            return TODO;
        }

        public List<TaskTimeFilter> getDeadlineTitleList() {
            return deadlineTitleList;
        }

        public String getEmpty() {
            return empty;
        }

        public int getIndex() {
            return index;
        }

        public String getName() {
            return name;
        }

        public List<TaskTimeFilter> getOperationTimeTitleList() {
            return operationTimeTitleList;
        }

        /**
         * Returns a new ArrayList on each call, so callers can reorder or remove entries without
         * touching the enum's array. It returns null only when the tab was built without filters.
         */
        public List<TaskOrderFilter> getOrderFilters() {
            if (null == orderFilters) {
                return null;
            }
            return new ArrayList<>(Arrays.asList(orderFilters));
        }

        public List<TaskStatus> getTaskStatuses() {
            if (null == taskStatuses) {
                return null;
            }
            return new ArrayList<>(Arrays.asList(taskStatuses));
        }

        public Byte getType() {
            return type;
        }

        public boolean isHasCreateFilter() {
            return hasCreateFilter;
        }

        public boolean isShowFab() {
            return showFab;
        }
    }

    /**
     * The sort choices offered by a tab, each carrying the matching GeneralTaskOrderType code.
     */
    public enum TaskOrderFilter {
        RECEIVE_TIME(GeneralTaskOrderType.RECEIVE_TIME.getCode(), "最新接收"),
        DEADLINE(GeneralTaskOrderType.DEADLINE.getCode(), "最近截止"),
        COMPLETE_TIME(GeneralTaskOrderType.COMPLETE_TIME.getCode(), "最新操作"),
        CREATE_TIME(GeneralTaskOrderType.CREATE_TIME.getCode(), "最新创建"),
        RECENT_UPDATE(GeneralTaskOrderType.RECENT_UPDATE.getCode(), "最近更新");

        public Byte code;
        public String name;

        TaskOrderFilter(Byte code, String name) {
            this.code = code;
            this.name = name;
        }

        /**
         * Unlike the other lookups, a null or unknown code returns null, so the result must be
         * checked before use.
         */
        public static TaskOrderFilter fromCode(Byte code) {
            if (code != null) {
                for (TaskOrderFilter e : TaskOrderFilter.values()) {
                    if (e.getCode().equals(code)) {
                        return e;
                    }
                }
            }
            // no default
            return null;
        }

        public Byte getCode() {
            return code;
        }

        public String getName() {
            return name;
        }
    }

    public enum TaskStatus {
        ALL(null, "全部"),
        PROCESS(FlowCaseStatus.PROCESS.getCode(), "进行中"),
        SUSPEND(FlowCaseStatus.SUSPEND.getCode(), "暂缓"),
        FINISHED(FlowCaseStatus.FINISHED.getCode(), "已完成"),
        ABSORTED(FlowCaseStatus.ABSORTED.getCode(), "已取消");

        public Byte code;
        public String name;

        TaskStatus(Byte code, String name) {
            this.code = code;
            this.name = name;
        }

        /**
         * Calling equals on the incoming code lets the loop pass ALL's null without throwing,
         * which also means ALL is never returned. A null or unmatched code yields PROCESS.
         */
        public static TaskStatus fromCode(Byte code) {
            if (code != null) {
                for (TaskStatus e : TaskStatus.values()) {
                    // ALL has a null code
                    if (code.equals(e.getCode())) {
                        return e;
                    }
                }
            }
            // fail-safe
            return PROCESS;
        }

        public Byte getCode() {
            return code;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * Entries are keyed by task id, so a second add for the same id replaces the earlier model.
     * Entries stay in the static map until removed.
     */
    public static void addTaskCommentCache(Long taskId, TaskCommentModel taskCommentModel) {
        TASK_COMMENT_EDIT_MEMORY_CACHE.put(taskId, taskCommentModel);
    }

    public static void removeTaskCommentCache(Long taskId) {
        TASK_COMMENT_EDIT_MEMORY_CACHE.remove(taskId);
    }

    /**
     * Returns null when nothing is cached for the id.
     */
    public static TaskCommentModel getTaskCommentCache(Long taskId) {
        return TASK_COMMENT_EDIT_MEMORY_CACHE.get(taskId);
    }

    /**
     * Builds a new list on each call. The numbers 0 to 7 are the tags getDeadlineTime handles, in
     * the same order as the labels, so each label's position equals its tag.
     */
    public static List<TaskTimeFilter> getDeadlineTitleList() {
        List<TaskTimeFilter> deadlineTitleList = new ArrayList<>();
        deadlineTitleList.add(new TaskTimeFilter(0, "全部"));
        deadlineTitleList.add(new TaskTimeFilter(1, "逾期"));
        deadlineTitleList.add(new TaskTimeFilter(2, "今天"));
        deadlineTitleList.add(new TaskTimeFilter(3, "明天"));
        deadlineTitleList.add(new TaskTimeFilter(4, "未来7天"));
        deadlineTitleList.add(new TaskTimeFilter(5, "未来15天"));
        deadlineTitleList.add(new TaskTimeFilter(6, "未来30天"));
        deadlineTitleList.add(new TaskTimeFilter(7, "30天后"));
        return deadlineTitleList;
    }

    /**
     * Same pattern as getDeadlineTitleList, with the numbers 0 to 6 matching the tags of
     * getOperationTime.
     */
    public static List<TaskTimeFilter> getOperationTimeTitleList() {
        List<TaskTimeFilter> operationTimeTitleList = new ArrayList<>();
        operationTimeTitleList.add(new TaskTimeFilter(0, "全部"));
        operationTimeTitleList.add(new TaskTimeFilter(1, "今天"));
        operationTimeTitleList.add(new TaskTimeFilter(2, "昨天"));
        operationTimeTitleList.add(new TaskTimeFilter(3, "过去7天"));
        operationTimeTitleList.add(new TaskTimeFilter(4, "过去15天"));
        operationTimeTitleList.add(new TaskTimeFilter(5, "过去30天"));
        operationTimeTitleList.add(new TaskTimeFilter(6, "30天前"));
        return operationTimeTitleList;
    }

    /**
     * Returns a two-element [start, end] range in epoch milliseconds, with day boundaries from
     * getStartTime and getEndTime in the default time zone. Tag 0 returns null, and a tag outside
     * 0 to 7 returns an empty list. Callers must tell these two cases apart.
     */
    public static List<Long> getDeadlineTime(int tag) {
        Date now = new Date();
        long today_start = TaskConstants.getStartTime(now);
        long today_end = TaskConstants.getEndTime(now);

        List<Long> deadLineTimeList = new ArrayList<>();
        switch (tag) {
            case 0:
                deadLineTimeList = null;
                break;
            // Overdue means from epoch 0 up to 23:59:59.999 yesterday, which is one millisecond
            // before today's range begins.
            case 1:
                Date yesterday_date = TaskConstants.getSomeDay(now, -1);
                long yesterday_end = TaskConstants.getEndTime(yesterday_date);
                deadLineTimeList.add(0L);
                deadLineTimeList.add(yesterday_end);
                break;
            case 2:
                deadLineTimeList.add(today_start);
                deadLineTimeList.add(today_end);
                break;
            case 3:
                Date tomorrow_date = TaskConstants.getSomeDay(now, 1);
                long tomorrow_start = TaskConstants.getStartTime(tomorrow_date);
                long tomorrow_end = TaskConstants.getEndTime(tomorrow_date);

                deadLineTimeList.add(tomorrow_start);
                deadLineTimeList.add(tomorrow_end);
                break;
            // Forward ranges count today as day one. On the 10th, tag 4 spans the 10th at
            // 00:00:00.000 to the 16th at 23:59:59.999. Tags 5 and 6 add 14 and 29 days, giving 15
            // and 30 days in all.
            case 4:
                Date next_seven_date = TaskConstants.getSomeDay(now, 6);
                long next_seven_end = TaskConstants.getEndTime(next_seven_date);

                deadLineTimeList.add(today_start);
                deadLineTimeList.add(next_seven_end);
                break;
            case 5:
                Date next_fifeteen_date = TaskConstants.getSomeDay(now, 14);
                long next_fifeteen_end = TaskConstants.getEndTime(next_fifeteen_date);

                deadLineTimeList.add(today_start);
                deadLineTimeList.add(next_fifeteen_end);
                break;
            case 6:
                Date next_thrty_date = TaskConstants.getSomeDay(now, 29);
                long next_thrty_end = TaskConstants.getEndTime(next_thrty_date);

                deadLineTimeList.add(today_start);
                deadLineTimeList.add(next_thrty_end);
                break;
            // Starts at the first millisecond after tag 6's range ends and runs open-ended to
            // Long.MAX_VALUE.
            case 7:
                Date atfer_thrty_date = TaskConstants.getSomeDay(now, 30);
                long atfer_thrty_start = TaskConstants.getStartTime(atfer_thrty_date);
                deadLineTimeList.add(atfer_thrty_start);
                deadLineTimeList.add(Long.MAX_VALUE);
                break;
        }

        return deadLineTimeList;
    }

    /**
     * Works backward in time, where getDeadlineTime works forward. It returns [start, end] in
     * epoch milliseconds, null for tag 0 and an empty list for tags outside 0 to 6. Tags 1, 3, 4
     * and 5 end at the current instant, not at the end of today.
     */
    public static List<Long> getOperationTime(int tag) {
        Date now = new Date();
        long now_end = now.getTime();
        long today_start = TaskConstants.getStartTime(now);

        List<Long> operationTimeList = new ArrayList<>();
        switch (tag) {
            case 0:
                operationTimeList = null;
                break;
            case 1:
                operationTimeList.add(today_start);
                operationTimeList.add(now_end);
                break;
            case 2:
                Date yesterday_date = TaskConstants.getSomeDay(now, -1);
                long yesterday_start = TaskConstants.getStartTime(yesterday_date);
                long yesterday_end = TaskConstants.getEndTime(yesterday_date);
                operationTimeList.add(yesterday_start);
                operationTimeList.add(yesterday_end);
                break;
            // Tags 3 to 5 count today as day one. On the 10th, tag 3 covers the 4th at 00:00 up to
            // now; tags 4 and 5 go back 14 and 29 days.
            case 3:
                Date next_seven_date = TaskConstants.getSomeDay(now, -6);
                long next_seven_start = TaskConstants.getStartTime(next_seven_date);
                operationTimeList.add(next_seven_start);
                operationTimeList.add(now_end);
                break;
            case 4:
                Date next_fifeteen_date = TaskConstants.getSomeDay(now, -14);
                long next_fifeteen_end = TaskConstants.getStartTime(next_fifeteen_date);
                operationTimeList.add(next_fifeteen_end);
                operationTimeList.add(now_end);
                break;
            case 5:
                Date next_thrty_date = TaskConstants.getSomeDay(now, -29);
                long next_thrty_end = TaskConstants.getStartTime(next_thrty_date);

                operationTimeList.add(next_thrty_end);
                operationTimeList.add(now_end);
                break;
            // Runs from the epoch to 23:59:59.999 thirty days back, ending one millisecond before
            // tag 5's range begins.
            case 6:
                Date atfer_thrty_date = TaskConstants.getSomeDay(now, -30);
                long atfer_thrty_start = TaskConstants.getEndTime(atfer_thrty_date);
                Date now_date = new Date(0);

                operationTimeList.add(now_date.getTime());
                operationTimeList.add(atfer_thrty_start);
                break;
        }
        return operationTimeList;
    }

    /**
     * Inserts the label at position 0 of the caller's own list and returns that same list, so
     * applying it twice adds the label twice. A null or empty list returns null.
     */
    public static List<String> wrapServiceTypes(List<String> serviceTypes) {
        if (CollectionUtils.isEmpty(serviceTypes)) {
            return null;
        }
        String all = "全部";
        serviceTypes.add(0, all);
        return serviceTypes;
    }

    /**
     * Inserts into the caller's list in place, like wrapServiceTypes. The added DTO carries
     * ORIGIN_APP_ID_ALL as its origin app id, which sets it apart from the real source apps.
     */
    public static List<GeneralTaskAppDTO> wrapTaskAppDTOs(List<GeneralTaskAppDTO> taskAppDTOs) {
        if (CollectionUtils.isEmpty(taskAppDTOs)) {
            return null;
        }

        GeneralTaskAppDTO dto = new GeneralTaskAppDTO();
        dto.setName("全部");
        dto.setOriginAppId(ORIGIN_APP_ID_ALL);
        taskAppDTOs.add(0, dto);
        return taskAppDTOs;
    }

    /**
     * Gives midnight at the start of the given date's day in the default time zone. Locale.CHINA
     * only sets week rules, not the zone or the date.
     */
    public static long getStartTime(Date date) {
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * Gives the last millisecond of the given date's day. Together, getStartTime and getEndTime of
     * one date bound that day inclusively.
     */
    public static long getEndTime(Date date) {
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        return calendar.getTimeInMillis();
    }

    /**
     * Shifts by whole calendar days and keeps the time of day. Negative values go back, and month
     * or year ends roll over: January 31 plus 1 gives February 1.
     */
    public static Date getSomeDay(Date date, int day) {
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        calendar.setTime(date);
        calendar.add(Calendar.DATE, day);
        return calendar.getTime();
    }

    /**
     * Maps each listed deadline group to its heading. Any other constant returns an empty string,
     * and a null argument makes the switch throw NullPointerException.
     */
    public static String getTaskDeadlineGroupTitle(GeneralTaskDeadlineType generalTaskDeadlineType) {
        switch (generalTaskDeadlineType) {
            case OVERDUE:
                return "逾期";
            case TODAY:
                return "今天";
            case TOMORROW:
                return "明天";
            case NEXT_WEEK:
                return "接下来7天";
            case FARTHER:
                return "更远";
            case INDEFINITE:
                return "无日期";
        }
        return "";
    }
}
