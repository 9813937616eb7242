/*
 * Builds a screen in code from its launch intent. A text view lists the case id, module id and
 * flow user type the screen was opened with. A button opens the case's track record with the same
 * case id and user type.
 */
package com.taltevo.android.vendor.modual.workflow;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.base.BaseFragmentActivity;

/**
 * The flow case summary of a module not in this source (route workflow/detail): a plain screen
 * showing its title and arguments, with the button that opens the case's track record.
 */
public class FlowCaseSimpleDetailActivity extends BaseFragmentActivity {
    /**
     * Intent extra keys read in onCreate. Callers must put both ids as longs, because they are
     * read with getLongExtra.
     */
    public static final String KEY_FLOW_CASE_ID = "flowCaseId";
    public static final String KEY_MODULE_ID = "moduleId";
    public static final String KEY_FLOW_USER_TYPE = "flowUserType";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("申请详情");
        // A missing id reads as 0, and that 0 is still passed on to the track screen by the
        // button.
        final long flowCaseId = getIntent().getLongExtra(KEY_FLOW_CASE_ID, 0L);
        // This is null when the extra is absent. The text then shows "null", and the track screen
        // receives null.
        final String flowUserType = getIntent().getStringExtra(KEY_FLOW_USER_TYPE);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView args = new TextView(this);
        args.setText("flowCaseId: " + flowCaseId + "\nmoduleId: " + getIntent().getLongExtra(KEY_MODULE_ID, 0L)
                + "\nflowUserType: " + flowUserType);
        layout.addView(args);
        Button track = new Button(this);
        track.setText("跟踪记录");
        track.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The ids are final locals captured at creation, so a click always uses the values
                // read in onCreate.
                ShowFlowCaseTrackActivity.actionActivity(FlowCaseSimpleDetailActivity.this, flowCaseId, flowUserType);
            }
        });
        layout.addView(track);
        setContentView(layout);
    }
}
