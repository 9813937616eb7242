/*
 * Builds, in code, a vertical stack of text views for a flow case's track record. setLogNode
 * writes one bold heading per lane, each followed by an indented line per event log. showContent
 * makes the container visible, since it starts hidden. The case id and user type are only kept in
 * public fields.
 */
package com.taltevo.android.vendor.modual.workflow.view;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.rest.flow.FlowEventLogDTO;
import com.taltevo.rest.flow.FlowLaneLogDTO;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The track record of a flow case: each lane's name with the events logged in it, in order.
 * Hidden until showContent.
 */
public class FlowLaneLogView {
    public Activity mActivity;
    public long mFlowCaseId;
    public String mFlowUserType;
    public LinearLayout mView;

    public FlowLaneLogView(Activity activity, long flowCaseId, String flowUserType) {
        mActivity = activity;
        mFlowCaseId = flowCaseId;
        mFlowUserType = flowUserType;
        mView = new LinearLayout(activity);
        mView.setOrientation(LinearLayout.VERTICAL);
        mView.setPadding(32, 16, 32, 16);
        // Starts GONE, so the record takes no space until showContent is called.
        mView.setVisibility(View.GONE);
    }

    public View getView() {
        return mView;
    }

    public void setLogNode(List<FlowLaneLogDTO> lanes) {
        // Clearing first makes each call replace the previous record instead of appending to it.
        // The lanes list itself must not be null.
        mView.removeAllViews();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        for (FlowLaneLogDTO lane : lanes) {
            TextView name = new TextView(mActivity);
            name.setText(lane.getDisplayName());
            name.setTypeface(Typeface.DEFAULT_BOLD);
            name.setPadding(0, 24, 0, 8);
            mView.addView(name);
            // A lane whose logs are null shows only its heading.
            for (int i = 0; lane.getLogs() != null && i < lane.getLogs().size(); i++) {
                FlowEventLogDTO log = lane.getLogs().get(i);
                TextView text = new TextView(mActivity);
                // createTime is read as epoch milliseconds. When it is null, the line shows the
                // content alone; otherwise it shows the content, two spaces, and the time to the
                // minute.
                text.setText(log.getLogContent() + (log.getCreateTime() == null ? "" : "  " + format.format(new Date(log.getCreateTime()))));
                text.setPadding(24, 4, 0, 4);
                mView.addView(text);
            }
        }
    }

    public void showContent() {
        mView.setVisibility(View.VISIBLE);
    }
}
