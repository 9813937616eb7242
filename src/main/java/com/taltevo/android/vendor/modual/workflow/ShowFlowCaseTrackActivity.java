/*
 * Shows the tracking log of one workflow case. A launcher passes the case id and user type as
 * intent extras, and onCreate reads them, sets up a UiSceneView over the content area and sends a
 * GetFlowCaseTrackRequest. Results come back through the RestCallback methods. An error or the
 * QUIT state shows the failure scene, DONE hides progress, and a successful response hands its
 * lanes to a single FlowLaneLogView appended to the task container. Retrying from the failure
 * scene sends the same request again with the stored case id.
 */
package com.taltevo.android.vendor.modual.workflow;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.vendor.main.view.UiSceneView;
import com.taltevo.android.vendor.modual.workflow.rest.GetFlowCaseTrackRequest;
import com.taltevo.android.vendor.modual.workflow.view.FlowLaneLogView;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.flow.FlowCaseTrackDTO;
import com.taltevo.rest.flow.FlowLaneLogDTO;
import com.taltevo.rest.flow.GetFlowCaseTrackCommand;
import com.taltevo.rest.flow.GetFlowCaseTrackRestResponse;

import java.util.List;

/**
 * 显示工作流详情页 - 追踪记录
 */
public class ShowFlowCaseTrackActivity extends BaseFragmentActivity implements RestCallback, UiSceneView.OnUiSceneRetryListener {

    /**
     * Keys shared by actionActivity and parseArguments; the case id travels as a long and reads
     * back as 0 when absent.
     */
    public static final String EXTRA_FLOW_CASE_ID = "flow_case_id";
    public static final String EXTRA_FLOW_USER_TYPE = "flow_user_type";

    /**
     * Stamped on the track request and matched in onRestComplete to route the response; being
     * final with a constant initializer lets it serve as a case label.
     */
    public final int REQUEST_TRACK = 1;

    /**
     * Set in actionActivity and cleared in onDestroy; within this class it is only ever written.
     */
    public static Activity mActivity;

    public FrameLayout mContainer;
    public RelativeLayout mContainerContent;
    public UiSceneView mUiSceneView;

    public LinearLayout mLayoutContainer;

    /**
     * Read from the intent once, then reused by every retry and passed to FlowLaneLogView.
     */
    public long mFlowCaseId;
    public String mFlowUserType;

    /**
     * Created on the first response that has lanes, so later loads reuse one view instead of
     * appending another copy to mLayoutContainer.
     */
    public FlowLaneLogView mFlowLogView;

    /**
     * The context must be a FlowCaseSimpleDetailActivity, or the cast throws ClassCastException.
     * The caller is kept in the static mActivity until this screen is destroyed.
     */
    public static void actionActivity(Context context, long flowCaseId, String flowUserType) {
        mActivity = (FlowCaseSimpleDetailActivity) context;
        Intent intent = new Intent(context, ShowFlowCaseTrackActivity.class);
        intent.putExtra(EXTRA_FLOW_CASE_ID, flowCaseId);
        intent.putExtra(EXTRA_FLOW_USER_TYPE,flowUserType);
        context.startActivity(intent);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_flow_case_track);

        // Order matters: the id must be parsed before loadTrackData sends it, and initView must
        // create mUiSceneView before initListener attaches to it.
        parseArguments();
        initView();
        initListener();

        loadTrackData(mFlowCaseId);
    }

    private void parseArguments() {

        Bundle extras = getIntent().getExtras();

        // Without extras the id stays 0 and the user type stays null, and the request is still
        // sent with id 0.
        if (extras != null) {
            mFlowCaseId = extras.getLong(EXTRA_FLOW_CASE_ID, 0L);
            mFlowUserType = extras.getString(EXTRA_FLOW_USER_TYPE);
        }
    }


    private void initView() {

        mContainer = (FrameLayout) findViewById(R.id.container);

        mContainerContent = (RelativeLayout) findViewById(R.id.container_content);

        mUiSceneView = new UiSceneView(this, mContainerContent);
        // The failure image and message set here are what the LOADING_FAILED state shown by the
        // callbacks below displays.
        mUiSceneView.setFailedImage(R.drawable.uikit_blankpage_empty_icon);
        mUiSceneView.setFailedMsg(R.string.load_data_error);
        mContainer.addView(mUiSceneView.getView());

        mLayoutContainer = (LinearLayout) findViewById(R.id.taskContainer);
    }


    private void initListener() {
        mUiSceneView.setOnRetryListener(this);
    }


    private void loadTrackData(long flowCaseId) {

        mUiSceneView.getCurrentUiScene();

        GetFlowCaseTrackCommand cmd = new GetFlowCaseTrackCommand();

        cmd.setFlowCaseId(flowCaseId);

        // This activity receives the reply through setRestCallback, and the id REQUEST_TRACK
        // selects the branch in onRestComplete.
        GetFlowCaseTrackRequest request = new GetFlowCaseTrackRequest(this, cmd);
        request.setId(REQUEST_TRACK);
        request.setRestCallback(this);
        executeRequest(request.call());
    }


    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorMsg) {

        // Every REST error hides progress and shows the failure scene, from which a retry reaches
        // onUiSceneRetry.
        hideProgress();

        mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_FAILED);

        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // QUIT shows the failure scene without hiding progress, and DONE only hides progress;
        // other states are ignored.
        switch (state) {
            case QUIT:
                mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_FAILED);
                break;
            case DONE:
                hideProgress();
                break;
        }
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {

        int what = request.getId();

        switch (what) {
            case REQUEST_TRACK:
                GetFlowCaseTrackRestResponse getFlowCaseTrackResponse = (GetFlowCaseTrackRestResponse) response;

                // A null response counts as a failed load.
                if (getFlowCaseTrackResponse == null) {
                    mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_FAILED);
                    return false;
                }
                FlowCaseTrackDTO trackDTO = getFlowCaseTrackResponse.getResponse();
                // Success is shown before the lanes are checked, so a null or empty lane list
                // leaves a successful but empty container.
                mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_SUCCESS);

                List<FlowLaneLogDTO> lanes = trackDTO.getLanes();
                if (lanes != null && lanes.size() > 0) {
                    if (mFlowLogView == null) {
                        // This is built on this activity, not on the launching activity.
                        mFlowLogView = new FlowLaneLogView(this,mFlowCaseId, mFlowUserType);
                        View view = mFlowLogView.getView();
                        if (view != null) {
                            mLayoutContainer.addView(view);
                        }
                    }

                    // Each response replaces the nodes on the same view; for example, a retry
                    // after a successful load feeds fresh lanes to the existing view.
                    mFlowLogView.setLogNode(lanes);
                    mFlowLogView.showContent();
                }

                break;
        }

        return false;
    }

    @Override
    public void onUiSceneRetry() {
        loadTrackData(mFlowCaseId);
    }

    @Override
    public void onDestroy() {
        // Clearing the static before super.onDestroy drops the launcher reference held since
        // actionActivity.
        mActivity = null;
        super.onDestroy();
    }
}
