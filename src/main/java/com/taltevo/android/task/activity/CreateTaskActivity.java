/*
 * A placeholder task editor: createTask packs the organization, module and optional parent ids
 * into an Intent and starts this screen, and onCreate shows those ids as plain text under a fixed
 * title.
 */
package com.taltevo.android.task.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.taltevo.android.base.BaseFragmentActivity;

/**
 * The task editor of a module not in this source: a plain screen showing its title and arguments.
 */
public class CreateTaskActivity extends BaseFragmentActivity {
    public static final String KEY_ORGANIZATION_ID = "organizationId";
    public static final String KEY_MODULE_ID = "moduleId";
    public static final String KEY_PARENT_ID = "parentId";

    public static void createTask(Context context, long organizationId, long moduleId, Long parentId) {
        Intent intent = new Intent(context, CreateTaskActivity.class);
        intent.putExtra(KEY_ORGANIZATION_ID, organizationId);
        intent.putExtra(KEY_MODULE_ID, moduleId);
        // A boxed Long matches the Serializable overload of putExtra, so a null parent stays null
        // instead of being unboxed, and onCreate must read it back with getSerializableExtra.
        intent.putExtra(KEY_PARENT_ID, parentId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("新建任务");
        TextView content = new TextView(this);
        content.setText("organizationId: " + getIntent().getLongExtra(KEY_ORGANIZATION_ID, 0)
                + "\nmoduleId: " + getIntent().getLongExtra(KEY_MODULE_ID, 0)
                + "\nparentId: " + getIntent().getSerializableExtra(KEY_PARENT_ID));
        setContentView(content);
    }
}
