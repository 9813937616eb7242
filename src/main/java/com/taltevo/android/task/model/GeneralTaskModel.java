package com.taltevo.android.task.model;

import com.taltevo.rest.generaltask.GeneralTaskDTO;
import com.taltevo.rest.generaltask.GeneralTaskDeadlineType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A task card: the task and, in a deadline-grouped list, its deadline group.
 */
public class GeneralTaskModel {
    public GeneralTaskDTO task;
    public GeneralTaskDeadlineType deadlineType;

    public GeneralTaskModel(GeneralTaskDTO task, GeneralTaskDeadlineType deadlineType) {
        this.task = task;
        this.deadlineType = deadlineType;
    }

    public static List<GeneralTaskModel> wrapList(List<GeneralTaskDTO> tasks) {
        return wrapList(tasks, null);
    }

    /**
     * The tasks come sorted by deadline and groupResult counts them per deadline group, so the
     * groups are dealt out in order: the first count tasks are OVERDUE, the next TODAY, and so on.
     * Tasks past all counts (or with no counts) get no group.
     */
    public static List<GeneralTaskModel> wrapList(List<GeneralTaskDTO> tasks, Map<Byte, Long> groupResult) {
        List<GeneralTaskModel> models = new ArrayList<>();
        if (tasks == null) {
            return models;
        }
        GeneralTaskDeadlineType[] types = GeneralTaskDeadlineType.values();
        int type = 0;
        long left = 0;
        for (GeneralTaskDTO task : tasks) {
            while (groupResult != null && left == 0 && type < types.length) {
                Long count = groupResult.get(types[type++].getCode());
                left = count == null ? 0 : count;
            }
            GeneralTaskDeadlineType deadlineType = null;
            if (left > 0) {
                deadlineType = types[type - 1];
                left--;
            }
            models.add(new GeneralTaskModel(task, deadlineType));
        }
        return models;
    }
}
