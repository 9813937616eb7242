/*
 * Shows one paged, filterable list of general tasks for a single relation type and organization.
 * Arguments are read in parseData, views are built in initViews, and lazyLoad creates the filter
 * helper and sends the first request. Each load goes through updateListTaskManager, which either
 * requests a page directly or, when the deadline order is selected, first fetches counts grouped
 * by deadline and then requests the page with grouping. Every response comes back through the
 * RestCallback methods, routed by request id. Those methods share pageAnchor, tasks, groupResult
 * and totalNum with the request builders, and they drop replies from any request that is no longer
 * the latest of its kind.
 */
package com.taltevo.android.task.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.taltevo.android.R;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.oa.approval.event.UpdateSupervisorEvent;
import com.taltevo.android.sdk.widget.ZlSwipeRefreshLayout;
import com.taltevo.android.task.TaskConstants;
import com.taltevo.android.task.TaskFilterHelper;
import com.taltevo.android.task.TaskItemDecoration;
import com.taltevo.android.task.adapter.TaskManageAdapter;
import com.taltevo.android.task.event.CreateTaskEvent;
import com.taltevo.android.task.event.UpdateTaskEvent;
import com.taltevo.android.task.event.UpdateTaskStatusEvent;
import com.taltevo.android.task.event.UpdateWorkflowEvent;
import com.taltevo.android.task.model.GeneralTaskModel;
import com.taltevo.android.task.model.TaskFilterDTO;
import com.taltevo.android.task.rest.GetCountGeneralTasksGroupByDeadlineRequest;
import com.taltevo.android.task.rest.GetTaskCountRequest;
import com.taltevo.android.task.rest.ListGeneralTasksRequest;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.utils.NetHelper;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.generaltask.CountGeneralTasksCommand;
import com.taltevo.rest.generaltask.CountGeneralTasksGroupByDeadlineResponse;
import com.taltevo.rest.generaltask.CountGeneralTasksGroupByDeadlineRestResponse;
import com.taltevo.rest.generaltask.CountGeneralTasksResponse;
import com.taltevo.rest.generaltask.CountGeneralTasksRestResponse;
import com.taltevo.rest.generaltask.GeneralTaskDTO;
import com.taltevo.rest.generaltask.GeneralTaskRelationType;
import com.taltevo.rest.generaltask.ListGeneralTasksCommand;
import com.taltevo.rest.generaltask.ListGeneralTasksResponse;
import com.taltevo.rest.generaltask.ListGeneralTasksRestResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TaskManageFragment extends LazyloadFragment implements RestCallback {

    /**
     * Argument keys written by newInstance and read back in parseData.
     */
    public static final String KEY_RELATION_TYPE = "relationType";
    public static final String KEY_ORGANIZATION_ID = "organizationId";
    /**
     * Ids set on each request so that onRestStateChanged, onRestError and onRestComplete can tell
     * the three request kinds apart.
     */
    public static final int REST_ID_LIST_TASK = 1;
    public static final int REST_ID_GET_COUNT = 2;
    public static final int REST_ID_GET_GROUP_BY_DEADLINE = 3;
    /**
     * Relation type code taken from the arguments. It is sent on every command and passed to the
     * adapter.
     */
    public byte taskRelationType;
    public long organizationId;
    public TaskConstants.TaskTab taskTab;
    /**
     * The filter currently applied to the list. The helper's changeFilter callback replaces the
     * whole object.
     */
    public TaskFilterDTO taskFilterDTO;
    public RecyclerView recyclerView;
    public TaskManageAdapter adapter;
    /**
     * Latest request of each kind. A reply from any other instance is ignored in onRestComplete by
     * comparing references.
     */
    public ListGeneralTasksRequest listGeneralTasksRequest;
    public GetTaskCountRequest getTaskCountRequest;
    public GetCountGeneralTasksGroupByDeadlineRequest countGeneralTasksGroupByDeadlineRequest;
    /**
     * Grouping counts from the deadline response. handleListTask hands them to the adapter models
     * and the item decoration.
     */
    public Map<Byte, Long> groupResult;

    public NestedScrollView nestedScrollView;
    public ZlSwipeRefreshLayout swipeRefreshLayout;
    /**
     * Adapter position of the last visible row, refreshed on every scroll and read when scrolling
     * stops to decide whether to load more.
     */
    public int lastVisibleItem;
    /**
     * Tasks gathered across pages. The list is cleared only when a response arrives while
     * pageAnchor is null, that is, for a first page.
     */
    public List<GeneralTaskDTO> tasks = new ArrayList<>();
    /**
     * Null before a first-page request. After each list response it holds the server's next
     * anchor, and null then means there are no further pages.
     */
    public Long pageAnchor;

    public long totalNum;
    public TaskFilterHelper taskFilterHelper;
    public ActivityCallback activityCallback;
    public UiProgress uiProgress;

    public static TaskManageFragment newInstance(long organizationId, byte relationType) {
        TaskManageFragment fragment = new TaskManageFragment();
        Bundle bundle = new Bundle();
        bundle.putLong(KEY_ORGANIZATION_ID, organizationId);
        bundle.putByte(KEY_RELATION_TYPE, relationType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int setContentView() {
        return R.layout.layout_fragment_task_manager;
    }

    @Override
    public void initViews() {
        // The adapter receives taskRelationType as it stands now, so parseData must already have
        // filled it, or the adapter gets the default value 0.
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new TaskManageAdapter(getContext(), taskRelationType);
        recyclerView.setAdapter(adapter);
        // Base spacing decoration: 12dp on the left, top and right, and none at the bottom. As the
        // first decoration added it sits at index 0, and handleListTask relies on that when it
        // adds and removes the grouping decoration at index 1.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                outRect.set(
                        StaticUtils.dpToPixel(12),
                        StaticUtils.dpToPixel(12),
                        StaticUtils.dpToPixel(12),
                        StaticUtils.dpToPixel(0));
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Load more only when scrolling has stopped, the last row is visible, a next page
                // exists and no pull-to-refresh is running. For example, with 25 items and
                // lastVisibleItem 24, the check 24 + 1 == 25 passes. Passing false keeps the
                // current rows on screen instead of the loading view.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && (lastVisibleItem + 1) == adapter.getItemCount() && pageAnchor != null && !swipeRefreshLayout.isRefreshing()) {
                    updateListTaskManager(false);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
            }
        });
        nestedScrollView = (NestedScrollView) findViewById(R.id.nested_scrollview);
        swipeRefreshLayout = (ZlSwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        // Tells the refresh layout which child to check for scrolling. updateList swaps this
        // between the recycler and the nested scroll view.
        swipeRefreshLayout.setScrollableChild(recyclerView);
        swipeRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color_scheme);
        swipeRefreshLayout.setEnabled(true);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting the anchor makes the response replace the list. Passing false avoids a
                // second spinner, since the refresh layout shows its own.
                pageAnchor = null;
                updateListTaskManager(false);
            }
        });

        // Retrying from the empty, error or no-network state reloads with the full loading view.
        uiProgress = new UiProgress(getContext(), new UiProgress.Callback() {
            @Override
            public void todoAfterEmpty() {
                updateListTaskManager(true);
            }

            @Override
            public void todoAfterError() {
                updateListTaskManager(true);
            }

            @Override
            public void todoAfterNetworkBlocked() {
                updateListTaskManager(true);
            }
        });
        uiProgress.attach((ViewGroup) findViewById(R.id.layout_progress), recyclerView);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so the event handlers stay subscribed for
        // the fragment's whole lifetime, not only while its views exist.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void parseData() {
        taskRelationType = getArguments().getByte(KEY_RELATION_TYPE, GeneralTaskRelationType.TODO_LIST.getCode());
        organizationId = getArguments().getLong(KEY_ORGANIZATION_ID, WorkbenchHelper.getOrgId());
        taskTab = TaskConstants.TaskTab.fromCode(taskRelationType);

        // Must run after taskTab is resolved, because the filter copies its option lists from the
        // tab.
        initFilterDTO();
    }

    @Override
    public void onVisible() {
        // On becoming visible, the helper is re-synced with the applied filter and count. Its
        // order tag flow and drawer content are then handed to the activity, so the host displays
        // this fragment's filter views.
        if (taskFilterHelper != null) {
            updateHelperTaskFilterDTO();
            taskFilterHelper.updateTaskCount(totalNum);
            if (activityCallback != null) {
                activityCallback.layoutOrderFilterTagFlow(taskFilterHelper.getOrderFilterTagFlow());
                activityCallback.layoutDrawerLayoutContent(taskFilterHelper.getDrawerLayoutContent());
            }
        }
    }

    @Override
    public void lazyLoad() {
        // The helper starts from the current filter. changeFilter applies a new filter and reloads
        // from the first page. getCount asks for the count of the filter the helper passes in,
        // without touching the list.
        taskFilterHelper = new TaskFilterHelper(getContext(), taskFilterDTO, taskTab.isHasCreateFilter(), new TaskFilterHelper.Callback() {
            @Override
            public void changeFilter(TaskFilterDTO taskFilterDTO) {
                TaskManageFragment.this.taskFilterDTO = taskFilterDTO;
                changeFilterReq();
            }

            @Override
            public void closeDrawerLayout() {
                if (activityCallback != null) {
                    activityCallback.closeDrawerLayout();
                }
            }

            @Override
            public void getCount(TaskFilterDTO taskFilterDTO) {
                getTaskCount(taskFilterDTO);
            }
        });
        // First load, with the loading view shown.
        changeFilterReq();
    }

    /**
     * When the drawer closes, the helper is reset to the applied filter and its count is requested
     * again for that filter.
     */
    public void onDrawerClosed() {
        updateHelperTaskFilterDTO();
        getTaskCount(taskFilterDTO);
    }

    /**
     * Each of the five subscribers below ignores the event's contents and reloads the list from
     * the first page with the current filter.
     */
    @Subscribe
    public void onCreateTaskEvent(CreateTaskEvent event) {
        // 如果是第一次显示，则不用重新请求数据。
        if (!isFirst()) {
            changeFilterReq();
        }
    }

    @Subscribe
    public void onUpdateTaskStatusEvent(UpdateTaskStatusEvent event) {
        // 如果是第一次显示，则不用重新请求数据。
        if (!isFirst()) {
            changeFilterReq();
        }

    }

    @Subscribe
    public void updateSupervisorEvent(UpdateSupervisorEvent event) {
        // 如果是第一次显示，则不用重新请求数据。
        if (!isFirst()) {
            changeFilterReq();
        }

    }

    @Subscribe
    public void onUpdateTaskEvent(UpdateTaskEvent event) {
        // 如果是第一次显示，则不用重新请求数据。
        if (!isFirst()) {
            changeFilterReq();
        }
    }

    @Subscribe
    public void onUpdateWorkflowEvent(UpdateWorkflowEvent event) {
        // 如果是第一次显示，则不用重新请求数据。
        if (!isFirst()) {
            changeFilterReq();
        }
    }

    /**
     * Only the option lists come from the tab. The selected indices keep whatever defaults
     * TaskFilterDTO gives them.
     */
    private void initFilterDTO() {
        taskFilterDTO = new TaskFilterDTO();
        taskFilterDTO.setOrderFilters(taskTab.getOrderFilters());
        taskFilterDTO.setDeadlineTitleList(taskTab.getDeadlineTitleList());
        taskFilterDTO.setOperationTimeTitleList(taskTab.getOperationTimeTitleList());
        taskFilterDTO.setTaskStatuses(taskTab.getTaskStatuses());
    }

    /**
     * A full reload: drop paging, stop the load-more footer and empty the adapter before
     * requesting. The null check covers events that arrive before initViews has created the
     * adapter.
     */
    private void changeFilterReq() {
        pageAnchor = null;
        if (adapter != null) {
            adapter.setStopLoadingMore(true);
            adapter.clear();
        }
        updateListTaskManager(true);
    }

    /**
     * True only when the tab has order options and the selected one is DEADLINE. A tab with no
     * order options always lists without grouping.
     */
    private boolean isDeadlineSort() {
        return taskTab != null
                && CollectionUtils.isNotEmpty(taskTab.getOrderFilters())
                && taskFilterDTO != null
                && taskTab.getOrderFilters().get(taskFilterDTO.getSelectedOrderFilterIndex()) == TaskConstants.TaskOrderFilter.DEADLINE;
    }

    /**
     * @param showLoading 是否显示加载框，下拉刷新操作时，SwipeRefreshLayout自带loading。
     */
    private void updateListTaskManager(boolean showLoading) {
        // Deadline ordering needs two round trips: grouped counts first, then the page itself,
        // requested with grouping from onRestComplete.
        boolean isDeadlineSort = isDeadlineSort();
        if (isDeadlineSort) {
            getTaskGroupByDeadlineReq(showLoading);
        } else {
            listTaskRequest(showLoading, false);
        }
    }

    /**
     * @param showLoading 是否显示加载框，下拉刷新操作时，SwipeRefreshLayout自带loading。
     * @param needGroup   是否需要分组
     */
    private void listTaskRequest(boolean showLoading, boolean needGroup) {
        // Cancels the previous list request before replacing it, so a slower older reply cannot
        // overwrite newer results.
        if (listGeneralTasksRequest != null) {
            listGeneralTasksRequest.cancel();
        }

        // Shows the loading view and switches the refresh layout to the nested scroll view while
        // the list is hidden.
        if (showLoading) {
            uiProgress.loading();
            updateList(false);
        }

        // Puts the helper into its running state. Each outcome in onRestError and onRestComplete
        // calls reqDone to end it.
        if (this.taskFilterHelper != null) {
            this.taskFilterHelper.reqRunning();
        }
        ListGeneralTasksCommand command = new ListGeneralTasksCommand();
        command.setRelationType(taskRelationType);
        // An organization id of 0 is left off the command.
        if (organizationId != 0) {
            command.setOrganizationId(organizationId);
        }
        // A null anchor asks for the first page. Each page holds at most 25 tasks.
        command.setPageAnchor(pageAnchor);
        command.setPageSize(25);

        if (this.taskFilterDTO.getOrderFilters() != null) {
            // Sends the code of the selected order option, looked up by its index in the filter's
            // order list.
            command.setOrderType(this.taskFilterDTO.getOrderFilters().get(this.taskFilterDTO.getSelectedOrderFilterIndex()).getCode());
        }
        // The origin app is sent only when one is selected, its id is present and the id is not
        // -9999L. isFilter treats that same value as no app filter.
        if (this.taskFilterDTO.getSelectedOriginApp() != null
                && this.taskFilterDTO.getSelectedOriginApp().getOriginAppId() != null
                && this.taskFilterDTO.getSelectedOriginApp().getOriginAppId() != -9999L) {
            command.setOriginAppId(this.taskFilterDTO.getSelectedOriginApp().getOriginAppId());
        }

        // The service type is passed as selected, including null.
        command.setServiceType(this.taskFilterDTO.getSelectedServiceType());

        if (this.taskFilterDTO.getDeadlineTitleList() != null) {
            // The deadline and operation-time filters are sent only when the tab offers those
            // options. TaskConstants turns the selected index into the value sent.
            command.setDeadline(TaskConstants.getDeadlineTime(this.taskFilterDTO.getSelectedDeadlineTimeFilterIndex()));
        }

        if (this.taskFilterDTO.getOperationTimeTitleList() != null) {
            command.setOperationTime(TaskConstants.getOperationTime(this.taskFilterDTO.getSelectedOperationTimeFilterIndex()));
        }

        // The creation-time range is sent as a two-element list [start, end], and only when both
        // ends are set.
        if (this.taskFilterDTO.getCreateTimeStart() != null && this.taskFilterDTO.getCreateTimeEnd() != null) {
            List<Long> list = new ArrayList<>();
            list.add(this.taskFilterDTO.getCreateTimeStart());
            list.add(this.taskFilterDTO.getCreateTimeEnd());
            command.setCreateTime(list);
        }

        if (this.taskFilterDTO.getTaskStatuses() != null) {
            // Sends the code of the selected status, looked up by its index in the filter's status
            // list.
            command.setStatus(this.taskFilterDTO.getTaskStatuses().get(this.taskFilterDTO.getSelectedTaskStatusIndex()).getCode());
        }

        listGeneralTasksRequest = new ListGeneralTasksRequest(getContext(), command);
        listGeneralTasksRequest.setId(REST_ID_LIST_TASK);
        listGeneralTasksRequest.setRestCallback(this);
        // needGroup travels with the request and is read back in onRestComplete to decide how the
        // rows are wrapped.
        listGeneralTasksRequest.setNeedGroup(needGroup);
        executeRequest(listGeneralTasksRequest.call());
    }

    /**
     * @param showLoading 是否显示加载框，下拉刷新操作时，SwipeRefreshLayout自带loading。
     */
    private void getTaskGroupByDeadlineReq(boolean showLoading) {
        // Cancels any earlier grouped-count request before sending a new one.
        if (countGeneralTasksGroupByDeadlineRequest != null) {
            countGeneralTasksGroupByDeadlineRequest.cancel();
        }

        if (showLoading) {
            uiProgress.loading();
            updateList(false);
        }

        if (this.taskFilterHelper != null) {
            this.taskFilterHelper.reqRunning();
        }
        // Builds the same filters as listTaskRequest, but with no order, page anchor or page size,
        // since only grouped counts come back.
        CountGeneralTasksCommand command = new CountGeneralTasksCommand();
        command.setRelationType(taskRelationType);
        if (organizationId != 0) {
            command.setOrganizationId(organizationId);
        }

        if (this.taskFilterDTO.getSelectedOriginApp() != null
                && this.taskFilterDTO.getSelectedOriginApp().getOriginAppId() != null
                && this.taskFilterDTO.getSelectedOriginApp().getOriginAppId() != -9999L) {
            command.setOriginAppId(this.taskFilterDTO.getSelectedOriginApp().getOriginAppId());
        }

        command.setServiceType(this.taskFilterDTO.getSelectedServiceType());

        if (this.taskFilterDTO.getDeadlineTitleList() != null) {
            command.setDeadline(TaskConstants.getDeadlineTime(this.taskFilterDTO.getSelectedDeadlineTimeFilterIndex()));
        }

        if (this.taskFilterDTO.getOperationTimeTitleList() != null) {
            command.setOperationTime(TaskConstants.getOperationTime(this.taskFilterDTO.getSelectedOperationTimeFilterIndex()));
        }

        if (this.taskFilterDTO.getCreateTimeStart() != null && this.taskFilterDTO.getCreateTimeEnd() != null) {
            List<Long> list = new ArrayList<>();
            list.add(this.taskFilterDTO.getCreateTimeStart());
            list.add(this.taskFilterDTO.getCreateTimeEnd());
            command.setCreateTime(list);
        }

        if (this.taskFilterDTO.getTaskStatuses() != null) {
            command.setStatus(this.taskFilterDTO.getTaskStatuses().get(this.taskFilterDTO.getSelectedTaskStatusIndex()).getCode());
        }

        countGeneralTasksGroupByDeadlineRequest = new GetCountGeneralTasksGroupByDeadlineRequest(getContext(), command);
        countGeneralTasksGroupByDeadlineRequest.setId(REST_ID_GET_GROUP_BY_DEADLINE);
        countGeneralTasksGroupByDeadlineRequest.setRestCallback(this);
        executeRequest(countGeneralTasksGroupByDeadlineRequest.call());
    }

    /**
     * Uses the filter passed in, not the applied field, so the helper can preview a count for
     * unapplied selections. This request shows no loading view and does not touch the list.
     */
    private void getTaskCount(TaskFilterDTO taskFilterDTO) {
        if (getTaskCountRequest != null) {
            getTaskCountRequest.cancel();
        }

        if (this.taskFilterHelper != null) {
            this.taskFilterHelper.reqRunning();
        }
        CountGeneralTasksCommand command = new CountGeneralTasksCommand();
        command.setRelationType(taskRelationType);
        if (organizationId != 0) {
            command.setOrganizationId(organizationId);
        }

        if (taskFilterDTO.getSelectedOriginApp() != null
                && taskFilterDTO.getSelectedOriginApp().getOriginAppId() != null
                && taskFilterDTO.getSelectedOriginApp().getOriginAppId() != -9999L) {
            command.setOriginAppId(taskFilterDTO.getSelectedOriginApp().getOriginAppId());
        }

        command.setServiceType(taskFilterDTO.getSelectedServiceType());

        if (taskFilterDTO.getDeadlineTitleList() != null) {
            command.setDeadline(TaskConstants.getDeadlineTime(taskFilterDTO.getSelectedDeadlineTimeFilterIndex()));
        }

        if (taskFilterDTO.getOperationTimeTitleList() != null) {
            command.setOperationTime(TaskConstants.getOperationTime(taskFilterDTO.getSelectedOperationTimeFilterIndex()));
        }

        if (taskFilterDTO.getTaskStatuses() != null) {
            command.setStatus(taskFilterDTO.getTaskStatuses().get(taskFilterDTO.getSelectedTaskStatusIndex()).getCode());
        }

        if (taskFilterDTO.getCreateTimeStart() != null && taskFilterDTO.getCreateTimeEnd() != null) {
            List<Long> list = new ArrayList<>();
            list.add(taskFilterDTO.getCreateTimeStart());
            list.add(taskFilterDTO.getCreateTimeEnd());
            command.setCreateTime(list);
        }
        getTaskCountRequest = new GetTaskCountRequest(getContext(), command);
        getTaskCountRequest.setId(REST_ID_GET_COUNT);
        getTaskCountRequest.setRestCallback(this);
        executeRequest(getTaskCountRequest.call());
    }

    /**
     * True when any selection differs from its default: a real origin app, a service type, a
     * status, operation-time or deadline index other than 0, or a full creation-time range. For
     * example, status index 2 with everything else at its default counts as filtered.
     */
    private boolean isFilter() {
        return taskFilterDTO != null
                && ((taskFilterDTO.getSelectedOriginApp() != null
                && taskFilterDTO.getSelectedOriginApp().getOriginAppId() != null
                && taskFilterDTO.getSelectedOriginApp().getOriginAppId() != -9999L)
                || (taskFilterDTO.getSelectedServiceType() != null)
                || (taskFilterDTO.getSelectedTaskStatusIndex() != 0)
                || (taskFilterDTO.getSelectedOperationTimeFilterIndex() != 0)
                || (taskFilterDTO.getSelectedDeadlineTimeFilterIndex() != 0)
                || (taskFilterDTO.getCreateTimeStart() != null && taskFilterDTO.getCreateTimeEnd() != null));
    }

    private void updateHelperTaskFilterDTO() {
        if (taskFilterHelper != null) {
            this.taskFilterHelper.setTaskFilterDTO(this.taskFilterDTO);
        }
        // The filter indicator is only updated while this fragment is visible, so a hidden tab
        // does not overwrite what the visible one shows.
        if (activityCallback != null && visible()) {
            activityCallback.updateFilter(isFilter());
        }
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // For list requests, DONE ends pull-to-refresh. QUIT also ends it and shows the no-network
        // view only when there is no connection.
        switch (request.getId()) {
            case REST_ID_LIST_TASK:
                switch (state) {
                    case DONE:
                        swipeRefreshLayout.setRefreshing(false);
                        break;
                    case QUIT:
                        if (!NetHelper.isNetworkConnected(getContext())) {
                            uiProgress.networkNo();
                        }
                        swipeRefreshLayout.setRefreshing(false);
                        break;
                }
                break;
            // Count requests need no state handling here. Their result and failure are handled in
            // onRestComplete and onRestError.
            case REST_ID_GET_COUNT:
                break;
            // A successful grouped-count request leaves the refresh spinner running. The list
            // request it triggers stops the spinner when that request is DONE.
            case REST_ID_GET_GROUP_BY_DEADLINE:
                switch (state) {
                    case QUIT:
                        if (!NetHelper.isNetworkConnected(getContext())) {
                            uiProgress.networkNo();
                        }
                        swipeRefreshLayout.setRefreshing(false);
                        break;
                }
                break;
        }
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        // List and grouped-count failures show the API error view and hide the list. A count
        // failure only ends the helper's running state.
        switch (request.getId()) {
            case REST_ID_LIST_TASK:
                uiProgress.apiError();
                updateList(false);
                if (this.taskFilterHelper != null) {
                    this.taskFilterHelper.reqDone();
                }
                break;
            case REST_ID_GET_GROUP_BY_DEADLINE:
                uiProgress.apiError();
                updateList(false);
                if (this.taskFilterHelper != null) {
                    this.taskFilterHelper.reqDone();
                }
                break;
            case REST_ID_GET_COUNT:
                if (this.taskFilterHelper != null) {
                    this.taskFilterHelper.reqDone();
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        switch (request.getId()) {
            case REST_ID_LIST_TASK:
                // Replies from superseded list requests are discarded.
                if (request != listGeneralTasksRequest) {
                    return true;
                }
                ListGeneralTasksResponse resp = ((ListGeneralTasksRestResponse) response).getResponse();
                // A first-page reply replaces the gathered tasks, and later pages append to them.
                // For example, 25 tasks with a next anchor followed by 10 tasks with a null anchor
                // gives 35 tasks and stops load-more.
                if (pageAnchor == null) {
                    tasks.clear();
                }
                if (resp.getTasks() != null) {
                    tasks.addAll(resp.getTasks());
                }
                pageAnchor = resp.getNextPageAnchor();

                // The adapter models are rebuilt from the whole gathered list on every page, not
                // only from the new tasks.
                handleListTask(((ListGeneralTasksRequest) request).isNeedGroup());
                adapter.setStopLoadingMore(pageAnchor == null);

                if (CollectionUtils.isEmpty(tasks)) {
                    uiProgress.loadingSuccessButEmpty(taskTab.getEmpty());
                    updateList(false);
                } else {
                    uiProgress.loadingSuccess();
                    updateList(true);
                }

                if (!isFilter()) { // 刷新左右侧侧滑筛选的数据
                    if (resp.getFilter() != null) {
                        taskFilterDTO.setGeneralTaskAppDTOS(TaskConstants.wrapTaskAppDTOs(resp.getFilter().getApps()));
                        taskFilterDTO.setAllServiceTypes(resp.getFilter().getServiceTypes());
                    }
                    updateHelperTaskFilterDTO();

                    totalNum = resp.getTotalNum() == null ? 0 : resp.getTotalNum();
                    // update tab name with task count
                    if (activityCallback != null) {
                        if (taskTab == TaskConstants.TaskTab.TODO) {
                            StringBuilder tabTitle = new StringBuilder(taskTab.getName());
                            if (totalNum > 0) {
                                tabTitle.append(" · ");
                                tabTitle.append(totalNum);
                            }
                            activityCallback.updateTabName(taskTab.getIndex(), tabTitle.toString());
                        }
                    }
                }
                // The count is updated for filtered replies as well, so the helper shows the size
                // of the current result.
                totalNum = resp.getTotalNum() == null ? 0 : resp.getTotalNum();

                if (this.taskFilterHelper != null) {
                    this.taskFilterHelper.updateTaskCount(totalNum);
                    this.taskFilterHelper.reqDone();
                }
                break;
            case REST_ID_GET_COUNT:
                if (request != getTaskCountRequest) {
                    return true;
                }
                CountGeneralTasksResponse countGeneralTasksResponse = ((CountGeneralTasksRestResponse) response).getResponse();
                if (countGeneralTasksResponse != null) {
                    if (this.taskFilterHelper != null) {
                        this.taskFilterHelper.updateTaskCount(countGeneralTasksResponse.getTotalTask() == null ? 0 : countGeneralTasksResponse.getTotalTask());
                    }
                }
                if (this.taskFilterHelper != null) {
                    this.taskFilterHelper.reqDone();
                }
                break;
            case REST_ID_GET_GROUP_BY_DEADLINE:
                // Also dropped if the user has switched away from deadline ordering since the
                // request was sent.
                if (request != countGeneralTasksGroupByDeadlineRequest || !isDeadlineSort()) {
                    return true;
                }
                CountGeneralTasksGroupByDeadlineResponse resp2 = ((CountGeneralTasksGroupByDeadlineRestResponse) response).getResponse();
                if (resp2 != null) {
                    // Stores the grouping counts, then fetches the page with grouping. Passing
                    // false is used because the loading state, if one was asked for, is already
                    // showing.
                    groupResult = resp2.getGroupingResult();
                    listTaskRequest(false, true);
                } else {
                    // A reply with no body is treated like an API error.
                    uiProgress.apiError();
                    updateList(false);
                    swipeRefreshLayout.setRefreshing(false);
                    if (this.taskFilterHelper != null) {
                        this.taskFilterHelper.reqDone();
                    }
                }
                break;
        }
        return true;
    }

    private void handleListTask(boolean needGroup) {
        // Index 1 can only hold the grouping decoration from an earlier grouped load, and it is
        // removed before every rebuild. Scrolling is stopped before the decorations change.
        if (recyclerView.getItemDecorationCount() > 1) {
            recyclerView.stopScroll();
            recyclerView.removeItemDecorationAt(1);
        }
        if (needGroup) {
            // After the removal above only the spacing decoration remains, so a fresh grouping
            // decoration is added with the current groupResult.
            if (recyclerView.getItemDecorationCount() == 1) {
                recyclerView.stopScroll();
                recyclerView.addItemDecoration(new TaskItemDecoration(adapter, groupResult));
            }
            adapter.setTasks(GeneralTaskModel.wrapList(tasks, groupResult));
        } else {
            adapter.setTasks(GeneralTaskModel.wrapList(tasks));
        }
    }

    /**
     * Implemented by the host activity so the fragment can drive the drawer, the tab titles, the
     * filter views and the filter indicator.
     */
    public interface ActivityCallback {
        void closeDrawerLayout();

        void updateTabName(int position, String text);

        void layoutOrderFilterTagFlow(View view);

        void layoutDrawerLayoutContent(View view);

        void updateFilter(boolean isFilter);
    }

    public void setActivityCallback(ActivityCallback activityCallback) {
        this.activityCallback = activityCallback;
    }

    /**
     * With true, the list is shown and the refresh layout tracks the recycler. With false, the
     * nested scroll view is shown and tracked instead, so the refresh layout checks the child that
     * is actually on screen.
     */
    private void updateList(boolean visible) {
        if (visible) {
            nestedScrollView.setVisibility(View.GONE);
            swipeRefreshLayout.setScrollableChild(recyclerView);
        } else {
            nestedScrollView.setVisibility(View.VISIBLE);
            swipeRefreshLayout.setScrollableChild(nestedScrollView);
        }
    }

    /**
     * Nothing needs to happen when the fragment is hidden.
     */
    @Override
    public void onHide() {
    }
}
