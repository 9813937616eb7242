/*
 * Lets the user pick a community before opening task management. Once the view exists it reads the
 * action data, builds the list and its status overlay, and then asks the server for the entrance
 * privilege of the action's module. Only when that call returns a non-empty privilege code does it
 * request the communities of the current scene. Both requests report back to this fragment's
 * RestCallback methods, which tell them apart by request id. Tapping a community that has an id
 * opens TaskManageFragment with the stored privilege code and that id; a missing privilege shows
 * the authority-limit layout instead.
 */
package com.taltevo.android.vendor.modual.taskmanage.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.Nullable;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.rest.community.ListCommunitiesBySceneRequest;
import com.taltevo.android.rest.privilege.GetEntranceByPrivilegeRequest;
import com.taltevo.android.scene.SceneHelper;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.vendor.main.view.UiSceneView;
import com.taltevo.android.vendor.modual.taskmanage.adapter.TaskManageCommunityListAdapter;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.address.CommunityDTO;
import com.taltevo.rest.common.TaskManagerActionData;
import com.taltevo.rest.ui.community.CommunityListCommunitiesBySceneRestResponse;
import com.taltevo.rest.ui.organization.ListCommunitiesBySceneCommand;
import com.taltevo.rest.ui.organization.ListCommunitiesBySceneResponse;
import com.taltevo.rest.ui.privilege.GetEntranceByPrivilegeCommand;
import com.taltevo.rest.ui.privilege.GetEntranceByPrivilegeResponse;
import com.taltevo.rest.ui.privilege.PrivilegeGetEntranceByPrivilegeRestResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择社区
 */
public class TaskManageChooseCommunityFragment extends BaseFragment implements RestCallback {

    /**
     * Bundle key under which actionActivity stores the serialized action data and parseArguments
     * reads it back.
     */
    public static final String KEY_ACTION_DATA = "action_data";

    public FrameLayout mView;
    public ListView mListView;
    public View mLayoutAuthorityLimit;

    public List<CommunityDTO> mList = new ArrayList<>();
    public TaskManageCommunityListAdapter mAdapter;

    /**
     * Privilege code from the entrance response. It stays null until a non-empty code arrives, and
     * the retry listener uses its emptiness to decide which request to repeat.
     */
    public String mEntrancePrivilegeStr;

    public UiSceneView mUiSceneView;

    /**
     * Both requests share this fragment as their callback, so these ids are the only way
     * onRestComplete and onRestError can tell them apart.
     */
    public static final int REST_ID_LIST_COMMUNITIES = 1;
    public static final int REST_ID_GET_ENTRANCE_BY_PRIVILEGE = 2;

    public TaskManagerActionData mTaskManagerActionData;

    /**
     * Packs the display name and action data into arguments and opens this fragment through
     * FragmentLaunch.
     */
    public static void actionActivity(Context context, String displayName, TaskManagerActionData actionData) {
        Bundle args = new Bundle();
        args.putString("displayName", displayName);
        args.putSerializable(KEY_ACTION_DATA, actionData);
        FragmentLaunch.launch(context, TaskManageChooseCommunityFragment.class.getName(), args);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root is kept as a FrameLayout because initViews adds the UiSceneView's view on top
        // of it as an overlay.
        mView = (FrameLayout) inflater.inflate(R.layout.fragment_task_manage_choose_community, container, false);
        return mView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: the arguments must be parsed before the privilege request reads the
        // module, and the views must exist before any callback touches mUiSceneView.
        parseArguments();
        initViews();
        getEntranceByPrivilege();
    }

    private void parseArguments() {
        // If the key is absent this is null, and getEntranceByPrivilege then sends a null module.
        mTaskManagerActionData = (TaskManagerActionData) getArguments().getSerializable(KEY_ACTION_DATA);
    }

    private void initViews() {
        if (Utils.isNullString(mActionBarTitle)) {
            setTitle(R.string.task_manage);
        } else {
            setTitle(mActionBarTitle);
        }
        mListView = (ListView) findViewById(R.id.listview);
        // The adapter is given the same mList instance, so adding to mList and calling
        // notifyDataSetChanged is enough to refresh the rows.
        mAdapter = new TaskManageCommunityListAdapter(getActivity(), mList);
        mListView.setAdapter(mAdapter);
        mLayoutAuthorityLimit = findViewById(R.id.layout_authority_limit);
        mUiSceneView = new UiSceneView(getActivity(), mListView);
        mView.addView(mUiSceneView.getView());
        mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_SUCCESS);
        initListeners();
    }

    private void initListeners() {
        mListView.setOnItemClickListener(mOnItemClickListener);
        mUiSceneView.setOnRetryListener(mOnUiSceneRetryListener);
    }

    /**
     * Only an item with a non-null id moves on; finishing the host activity afterwards takes this
     * picker off the back stack, and an item without an id just shows a toast.
     */
    public OnMildItemClickListener mOnItemClickListener = new OnMildItemClickListener() {
        @Override
        public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
            CommunityDTO communityDTO = mAdapter.getItem(position);
            if (communityDTO != null && communityDTO.getId() != null) {
                TaskManageFragment.actionActivity(getActivity(), mEntrancePrivilegeStr, communityDTO.getId());
                getActivity().finish();
            } else {
                ToastManager.showToastShort(getActivity(), R.string.task_manage_invalid_community);
            }

        }
    };

    private void getEntranceByPrivilege() {
        GetEntranceByPrivilegeCommand cmd = new GetEntranceByPrivilegeCommand();
        // Guards against missing action data by sending a null module rather than dereferencing
        // null.
        cmd.setModule(mTaskManagerActionData == null ? null : mTaskManagerActionData.getModule());
        cmd.setSceneToken(SceneHelper.getToken());
        GetEntranceByPrivilegeRequest request = new GetEntranceByPrivilegeRequest(getActivity(), cmd);
        request.setId(REST_ID_GET_ENTRANCE_BY_PRIVILEGE);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * Called only after a non-empty privilege code has been stored, either from the privilege
     * response or from a retry.
     */
    private void loadCommunitiesData() {
        ListCommunitiesBySceneCommand cmd = new ListCommunitiesBySceneCommand();
        cmd.setSceneToken(SceneHelper.getToken());
        ListCommunitiesBySceneRequest request = new ListCommunitiesBySceneRequest(getActivity(), cmd);
        request.setId(REST_ID_LIST_COMMUNITIES);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * Shows the authority-limit layout and hides the status overlay; passing a null listener
     * clears any click handler on that layout.
     */
    private void authorityLimit() {
        mLayoutAuthorityLimit.setVisibility(View.VISIBLE);
        mLayoutAuthorityLimit.setOnClickListener(null);
        mUiSceneView.hide();
    }

    /**
     * Retry repeats only the step that failed: with no privilege code it starts again from the
     * privilege request, and with one it reloads just the community list.
     */
    public UiSceneView.OnUiSceneRetryListener mOnUiSceneRetryListener = new UiSceneView.OnUiSceneRetryListener() {
        @Override
        public void onUiSceneRetry() {
            if (Utils.isNullString(mEntrancePrivilegeStr)) {
                getEntranceByPrivilege();
            } else {
                loadCommunitiesData();
            }
        }
    };

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        switch (request.getId()) {
            case REST_ID_LIST_COMMUNITIES :
                // The cast relies on the request id matching the response type, so each id must
                // stay paired with its request class.
                ListCommunitiesBySceneResponse listCommunitiesResponse = ((CommunityListCommunitiesBySceneRestResponse)response).getResponse();
                if (listCommunitiesResponse != null) {
                    List<CommunityDTO> dtos = listCommunitiesResponse.getDtos();
                    // A null or empty list shows the EMPTY state; for example, three returned
                    // communities are appended to mList and the overlay switches to
                    // LOADING_SUCCESS.
                    if (dtos == null || dtos.size() == 0) {
                        mUiSceneView.updateUIStatus(UiSceneView.UiScene.EMPTY);
                    } else {
                        mList.addAll(dtos);
                        mAdapter.notifyDataSetChanged();
                        mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_SUCCESS);
                    }
                } else {
                    mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_FAILED);
                }
                return true;
            case REST_ID_GET_ENTRANCE_BY_PRIVILEGE :
                GetEntranceByPrivilegeResponse getEntranceByPrivilegeResponse = ((PrivilegeGetEntranceByPrivilegeRestResponse)response).getResponse();
                // A null response and an empty privilege code are both treated as having no
                // access.
                if (getEntranceByPrivilegeResponse != null && !Utils.isNullString(getEntranceByPrivilegeResponse.getEntrancePrivilege())) {
                    mEntrancePrivilegeStr = getEntranceByPrivilegeResponse.getEntrancePrivilege();
                    loadCommunitiesData();
                } else {
                    authorityLimit();
                }
                return true;
        }
        // Requests with any other id are not handled here and yield false.
        return false;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        switch (request.getId()){
            case REST_ID_LIST_COMMUNITIES:
                mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_FAILED);
                return true;
            case REST_ID_GET_ENTRANCE_BY_PRIVILEGE :
                // 100001: no privilege for the current scene
                if (errorCode == 100001) {
                    authorityLimit();
                } else {
                    // Any other error code on the privilege request is shown as a load failure,
                    // which the retry listener can repeat.
                    mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_FAILED);
                }
                return true;
        }
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // RUNNING shows the loading state for either request and QUIT shows the failed state; all
        // other states leave the overlay as it is.
        switch (state) {
            case RUNNING:
                mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING);
                break;
            case QUIT:
                mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_FAILED);
                break;
        }
    }

}
