/*
 * Shows a paged list of tasks matching a keyword, a relation type, an optional task type and an
 * organization. newInstance packs these into arguments and parseData unpacks them. The lazy-load
 * hook calls refresh, which clears the page anchor and requests page one behind a loading overlay.
 * Scrolling to the last item requests the next page with the stored anchor. onRestComplete
 * replaces or extends the shared tasks list, stores the next anchor, feeds the adapter, sets the
 * UiProgress state and posts SearchTaskSuccessEvent.
 */
package com.taltevo.android.task.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.taltevo.android.R;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.sdk.widget.ZlSwipeRefreshLayout;
import com.taltevo.android.task.TaskConstants;
import com.taltevo.android.task.adapter.TaskManageAdapter;
import com.taltevo.android.task.event.SearchTaskSuccessEvent;
import com.taltevo.android.task.model.GeneralTaskModel;
import com.taltevo.android.task.rest.ListGeneralTasksRequest;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.utils.NetHelper;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.generaltask.GeneralTaskDTO;
import com.taltevo.rest.generaltask.GeneralTaskRelationType;
import com.taltevo.rest.generaltask.ListGeneralTasksCommand;
import com.taltevo.rest.generaltask.ListGeneralTasksResponse;
import com.taltevo.rest.generaltask.ListGeneralTasksRestResponse;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.EventBus;

public class SearchTaskFragment extends LazyloadFragment implements RestCallback {

    /**
     * These argument keys are shared by newInstance and parseData, so both must use the same
     * strings.
     */
    public static final String KEY_ORGANIZATION_ID = "organizationId";
    public static final String KEY_RELATION_TYPE = "relationType";
    public static final String KEY_TASK_TYPE = "taskType";
    public static final String KEY_KEYWORD = "keyword";
    public static final String KEY_SWIPE_REFRESHABLE = "swipeRefreshable";
    public static final String KEY_EMPTY_TIP = "emptyTip";

    public long organizationId;
    public String emptyTip;
    /**
     * Relation type code; it also selects taskTab and is passed to the adapter.
     */
    public byte taskRelationType;
    public String taskType;
    public String keyword;
    public boolean swipeRefreshable;
    public TaskConstants.TaskTab taskTab;

    public UiProgress uiProgress;

    public ZlSwipeRefreshLayout swipeRefreshLayout;
    public RecyclerView recyclerView;

    public TaskManageAdapter adapter;
    /**
     * Accumulates every page received since the last refresh; after each response the adapter
     * receives it wrapped by GeneralTaskModel.wrapList.
     */
    public List<GeneralTaskDTO> tasks = new ArrayList<>();

    public ListGeneralTasksRequest listGeneralTasksRequest;
    public final static int REST_ID_LIST_TASK = 1;
    /**
     * Null makes the next request fetch the first page; after a response it holds the server's
     * next anchor, and null then means there are no further pages.
     */
    public Long pageAnchor;
    /**
     * Adapter position of the last visible row, updated on every scroll and compared with the item
     * count when scrolling stops.
     */
    public int lastVisibleItem;

    public static SearchTaskFragment newInstance(long organizationId, byte relationType, String keyword) {
        return newInstance(organizationId, relationType, null, keyword);
    }

    /**
     * Turns swipe refresh off and passes no empty tip.
     */
    public static SearchTaskFragment newInstance(long organizationId, byte relationType, String taskType, String keyword) {
        return newInstance(organizationId, relationType, taskType, keyword, false, null);
    }

    public static SearchTaskFragment newInstance(long organizationId, byte relationType, String taskType, String keyword,
                                                 boolean swipeRefreshable, String emptyTip) {
        SearchTaskFragment fragment = new SearchTaskFragment();
        // Every key is written here, so the defaults in parseData apply only when the arguments
        // come from elsewhere.
        Bundle bundle = new Bundle();
        bundle.putLong(KEY_ORGANIZATION_ID, organizationId);
        bundle.putByte(KEY_RELATION_TYPE, relationType);
        bundle.putString(KEY_TASK_TYPE, taskType);
        bundle.putString(KEY_KEYWORD, keyword);
        bundle.putBoolean(KEY_SWIPE_REFRESHABLE, swipeRefreshable);
        bundle.putString(KEY_EMPTY_TIP, emptyTip);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Clearing the anchor first makes onRestComplete treat the response as page one and drop the
     * old list.
     */
    private void refresh() {
        this.pageAnchor = null;
        listTaskRequest(true);
    }

    private void listTaskRequest(boolean hasProgress) {
        // Cancelling the previous request keeps one list request in flight; onRestComplete also
        // acts only on the request stored here.
        if (listGeneralTasksRequest != null) {
            listGeneralTasksRequest.cancel();
        }

        if (hasProgress) {
            uiProgress.loading();
        }

        ListGeneralTasksCommand command = new ListGeneralTasksCommand();
        command.setSearchText(keyword);
        command.setRelationType(taskRelationType);
        command.setTaskType(taskType);
        // An id of 0 is not sent, and the command's organization stays unset.
        if (organizationId != 0L) {
            command.setOrganizationId(organizationId);
        }
        command.setPageAnchor(pageAnchor);
        command.setPageSize(25);

        // Only the tab's first order filter is used; with no filters, no order type is sent.
        if (taskTab.getOrderFilters() != null && taskTab.getOrderFilters().size() > 0) {
            command.setOrderType(taskTab.getOrderFilters().get(0).getCode());
        }

        listGeneralTasksRequest = new ListGeneralTasksRequest(getContext(), command);
        listGeneralTasksRequest.setId(REST_ID_LIST_TASK);
        listGeneralTasksRequest.setRestCallback(this);
        executeRequest(listGeneralTasksRequest.call());
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_search_task_layout;
    }

    @Override
    public void initViews() {
        swipeRefreshLayout = (ZlSwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color_scheme);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
        // Pull-to-refresh works only when the swipeRefreshable argument was true; paging and retry
        // work either way.
        swipeRefreshLayout.setEnabled(swipeRefreshable);

        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        swipeRefreshLayout.setScrollableChild(recyclerView);
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new TaskManageAdapter(getContext(), taskRelationType);
        recyclerView.setAdapter(adapter);

        // 设置item的间距
        RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Adds a 12dp gap on the left, top and right of every row and none below, so rows
                // are separated by the next row's top offset.
                outRect.set(StaticUtils.dpToPixel(12), StaticUtils.dpToPixel(12), StaticUtils.dpToPixel(12), StaticUtils.dpToPixel(0));
            }
        };
        recyclerView.addItemDecoration(itemDecoration);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // For example, with 25 items in the adapter, stopping with position 24 visible
                // gives 24 + 1 == 25 and asks for the next page.
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && SearchTaskFragment.this.lastVisibleItem + 1 == adapter.getItemCount()) {
                    // Needs a non-null anchor, meaning more pages exist, and no pull-to-refresh in
                    // progress; later pages load without the loading overlay.
                    if (pageAnchor != null && !swipeRefreshLayout.isRefreshing()) {
                        // 加载下一页
                        listTaskRequest(false);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();

            }
        });

        // The empty, error and network-blocked states all retry by reloading from page one.
        uiProgress = new UiProgress(getContext(), new UiProgress.Callback() {
            @Override
            public void todoAfterEmpty() {
                refresh();
            }

            @Override
            public void todoAfterError() {
                refresh();
            }

            @Override
            public void todoAfterNetworkBlocked() {
                refresh();
            }
        });
        uiProgress.attach((FrameLayout) findViewById(R.id.root), recyclerView);
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        // Any REST error switches the overlay to its API error state; the tasks already loaded are
        // not cleared.
        uiProgress.apiError();
        return false;
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase restResponse) {
        // Only the current list request is handled; for any other request the method still returns
        // true.
        if (request == listGeneralTasksRequest) {
            ListGeneralTasksResponse response = ((ListGeneralTasksRestResponse) restResponse).getResponse();
            // pageAnchor still holds the anchor this request was sent with, because only this
            // method changes it after sending; null means page one, so earlier results are
            // discarded.
            if (pageAnchor == null) {
                tasks.clear();
            }

            // A null task list adds nothing, but the anchor is still updated.
            if (response.getTasks() != null) {
                tasks.addAll(response.getTasks());
            }
            pageAnchor = response.getNextPageAnchor();
            adapter.setTasks(GeneralTaskModel.wrapList(tasks));
            // With no next anchor, the adapter is told to stop offering more pages.
            adapter.setStopLoadingMore(pageAnchor == null);

            // Emptiness is judged on the accumulated list, so an empty later page keeps the
            // success state.
            if (CollectionUtils.isEmpty(tasks)) {
                if (Utils.isNullString(emptyTip)) {
                    uiProgress.loadingSuccessButEmpty();
                }else {
                    uiProgress.loadingSuccessButEmpty(emptyTip);
                }
            } else {
                uiProgress.loadingSuccess();
            }
            // Posted on the default EventBus after every handled list response, including empty
            // ones.
            EventBus.getDefault().post(new SearchTaskSuccessEvent(getContext()));
        }
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // DONE and QUIT both stop the pull-to-refresh spinner; all other states are ignored.
        switch (state) {
            case DONE:
                swipeRefreshLayout.setRefreshing(false);
                break;
            case QUIT:
                // QUIT shows the no-network state only when the device is offline; otherwise the
                // overlay stays as it was.
                if (!NetHelper.isNetworkConnected(getContext())) {
                    uiProgress.networkNo();
                }
                swipeRefreshLayout.setRefreshing(false);
                break;
        }
    }

    @Override
    public void onHide() {

    }

    @Override
    public void onVisible() {

    }

    @Override
    public void parseData() {
        // The defaults, the to-do relation type and the workbench organization id, apply only to
        // missing keys; taskType, keyword and emptyTip may be null.
        taskRelationType = getArguments().getByte(KEY_RELATION_TYPE, GeneralTaskRelationType.TODO_LIST.getCode());
        organizationId = getArguments().getLong(KEY_ORGANIZATION_ID, WorkbenchHelper.getOrgId());
        taskType = getArguments().getString(KEY_TASK_TYPE);
        keyword = getArguments().getString(KEY_KEYWORD);
        // taskTab depends on the relation type just read and supplies the order filter used in
        // requests.
        taskTab = TaskConstants.TaskTab.fromCode(taskRelationType);
        emptyTip = getArguments().getString(KEY_EMPTY_TIP);
        swipeRefreshable = getArguments().getBoolean(KEY_SWIPE_REFRESHABLE, false);
    }

    @Override
    public void lazyLoad() {
        // Page one first loads here, once the view exists and the fragment is visible.
        refresh();
    }
}
