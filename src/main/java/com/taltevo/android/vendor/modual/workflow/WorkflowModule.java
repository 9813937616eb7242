package com.taltevo.android.vendor.modual.workflow;

import android.app.Application;

import com.taltevo.android.core.app.BaseConfig;
import com.taltevo.android.core.app.IModuleApplication;
import com.taltevo.android.router.ExtraTypes;
import com.taltevo.android.router.Router;
import com.taltevo.android.task.activity.TaskManageActivity;

/**
 * The work-flow module: maps its routes when the app starts, the task centre (workflow/tasks,
 * workflow/index) and a flow case's summary (workflow/detail).
 */
public class WorkflowModule implements IModuleApplication {

    @Override
    public void onCreate(Application application, BaseConfig baseConfig) {
        ExtraTypes tasks = new ExtraTypes();
        tasks.setLongExtra(new String[]{"moduleId"});
        Router.map("workflow/tasks", TaskManageActivity.class, null, tasks);
        Router.map("workflow/index", TaskManageActivity.class, null, tasks);
        ExtraTypes detail = new ExtraTypes();
        detail.setLongExtra(new String[]{"flowCaseId", "moduleId"});
        Router.map("workflow/detail", FlowCaseSimpleDetailActivity.class, null, detail);
    }

    @Override
    public void onTerminate() {
    }

    @Override
    public void onLowMemory() {
    }
}
