/*
 * Runs a workbench screen that stacks a launchpad layout, a row of pinned apps or a scrolling
 * notice strip, and a draggable to-do panel filled by paged task requests. onViewCreated runs
 * parseArguments, prepare, initViews, initMissionViews and initListener in that order, because
 * each step uses fields the previous one assigned, then picks the current organization and loads
 * tasks from cache before the network. Every task reload goes through updateListTaskManager, which
 * cancels requests still in flight and then either lists tasks in receive-time order or first
 * fetches deadline group counts and lists with grouping; mRestCallback handles both replies, and
 * mNextPageAnchor is the paging state they share. Launchpad results arrive through the helper's
 * data and layout callbacks, cache changes arrive through ChangeNotifier, and bus events toggle
 * pull-to-refresh and replace the notice list. mRefreshEnable gates launchpad refreshes and is
 * held off for 500 ms after each one.
 */
package com.taltevo.android.modual.workbench.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.taltevo.android.R;
import com.taltevo.android.app.ContextHelper;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.cache.AddressCache;
import com.taltevo.android.cache.LaunchPadAppsCache;
import com.taltevo.android.cache.TaskCache;
import com.taltevo.android.cache.observer.ChangeNotifier;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.core.app.ModuleApplication;
import com.taltevo.android.events.oa.UnReadEnterpriseNoticeUpdateEvent;
import com.taltevo.android.modual.address.standard.AddressModel;
import com.taltevo.android.modual.launchpad.view.LoadingIndicatorView;
import com.taltevo.android.modual.standardlaunchpad.StandardLaunchPadLayoutController;
import com.taltevo.android.modual.standardlaunchpad.StandardLaunchPadLayoutViewHelper;
import com.taltevo.android.modual.standardlaunchpad.events.ConfigLaunchPadRefreshEvent;
import com.taltevo.android.modual.standardlaunchpad.model.LaunchPadApp;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.modual.workbench.adapter.PinAppAdapter;
import com.taltevo.android.modual.workbench.widget.OrganizationSwitchDialog;
import com.taltevo.android.modual.workbench.widget.ScrollableCardLayout;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.oa.enterprisenotice.activity.EnterpriseNoticeDetailActivity;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.rest.launchpadbase.ListAllAppsRequest;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.ObservableNestedScrollView;
import com.taltevo.android.sdk.widget.ZlSwipeRefreshLayout;
import com.taltevo.android.sdk.widget.decorator.DividerItemDecoration;
import com.taltevo.android.sdk.widget.marqueeview.BulletinItemViewType;
import com.taltevo.android.sdk.widget.marqueeview.MarqueeView;
import com.taltevo.android.statistics.StatisticsUtils;
import com.taltevo.android.support.qrcode.CaptureActivity;
import com.taltevo.android.support.qrcode.common.QRCodeConst;
import com.taltevo.android.task.TaskItemDecoration;
import com.taltevo.android.task.activity.CreateTaskActivity;
import com.taltevo.android.task.adapter.TaskManageAdapter;
import com.taltevo.android.task.model.GeneralTaskModel;
import com.taltevo.android.task.rest.GetCountGeneralTasksGroupByDeadlineRequest;
import com.taltevo.android.task.rest.ListGeneralTasksRequest;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.utils.NetHelper;
import com.taltevo.android.utils.PermissionUtils;
import com.taltevo.android.utils.TintUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.main.MainActivity;
import com.taltevo.android.vendor.main.fragment.StandardMainFragment;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.thread.ThreadUtil;
import com.taltevo.android.volley.vendor.thread.WeakAsyncTask;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.common.TrueOrFalseFlag;
import com.taltevo.rest.flow.FlowCaseStatus;
import com.taltevo.rest.generaltask.CountGeneralTasksCommand;
import com.taltevo.rest.generaltask.CountGeneralTasksGroupByDeadlineResponse;
import com.taltevo.rest.generaltask.CountGeneralTasksGroupByDeadlineRestResponse;
import com.taltevo.rest.generaltask.GeneralTaskDTO;
import com.taltevo.rest.generaltask.GeneralTaskOrderType;
import com.taltevo.rest.generaltask.GeneralTaskRelationType;
import com.taltevo.rest.generaltask.ListGeneralTasksCommand;
import com.taltevo.rest.generaltask.ListGeneralTasksResponse;
import com.taltevo.rest.generaltask.ListGeneralTasksRestResponse;
import com.taltevo.rest.launchpad.Widget;
import com.taltevo.rest.launchpadbase.ItemGroupDTO;
import com.taltevo.rest.launchpadbase.ListAllLaunchPadAppsCommand;
import com.taltevo.rest.messaging.BadgeCounterResponse;
import com.taltevo.rest.messaging.ModuleBadge;
import com.taltevo.rest.notice.MyEnterpriseNoticeDTO;
import com.taltevo.rest.qrcode.QRCodeSource;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.gson.reflect.TypeToken;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements several listener interfaces; initListener registers this instance with the app bar,
 * toolbar menu, swipe layout, organization helper, main fragment and event bus, and onDestroyView
 * unregisters the observer, event bus, organization listener and preference listener.
 */
public class WorkbenchFragment extends BaseFragment implements AppBarLayout.OnOffsetChangedListener, Toolbar.OnMenuItemClickListener
        , StandardLaunchPadLayoutController.OnLayoutListener, WorkbenchHelper.OnOrganizationChangedListener
        , StandardLaunchPadLayoutViewHelper.OnDataListener, SwipeRefreshLayout.OnRefreshListener, StandardMainFragment.OnCurrentPageListener, ChangeNotifier.ContentListener {
    /**
     * Request ids that let mRestCallback tell the deadline-count reply from the task-list reply,
     * since one callback serves both requests.
     */
    public static final int REST_ID_GET_GROUP_BY_DEADLINE = 3;
    public static final int REST_ID_LIST_TASK = 1;
    /**
     * Toolbar Y positions captured lazily in onOffsetChanged; 0 means not captured yet.
     */
    public float mToolbarOriginYPosition = 0f;
    public float mToolbarFinalYPosition = 0f;
    public Toolbar mScrollalbeToolbar;
    public TextView mTvTitle;
    public AppBarLayout mAppBarLayout;
    public CoordinatorLayout mCoordinatorLayout;
    public Toolbar mPinToolbar;
    public ZlSwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Gate for launchpad refreshes: cleared for 500 ms after each refresh started by a pull or a
     * tab tap, and overwritten by ConfigLaunchPadRefreshEvent for this layout.
     */
    public boolean mRefreshEnable = true;
    /**
     * Bound to the thread that constructs the fragment; used for the delayed refresh-gate reset
     * and for posting organization changes.
     */
    public Handler mHandler = new Handler();
    public LoadingIndicatorView mLoadingIndicatorView;
    public ObservableNestedScrollView mObservableScrollView;
    /**
     * Organization the task requests and the title use; 0 is sent as the organization id when
     * creating a task while this is null.
     */
    public AddressModel mCurrentOrg;
    public ChangeNotifier mObserver;
    /**
     * Last badge list read from preferences; kept as is when preferences hold no badge data.
     */
    public List<ModuleBadge> mModuleBadges;
    /**
     * Same list instance the pinned-app adapter was built with, so updatePinApps clears and
     * refills it in place instead of replacing it.
     */
    public List<LaunchPadApp> mApps = new ArrayList<>();
    /**
     * Tasks shown so far; pages are appended on each reply and the whole list is replaced by a
     * cache load.
     */
    public List<GeneralTaskDTO> mTasks = new ArrayList<>();
    public Drawable mTitleCompoundDrawable;
    public RequestHandler mRequestHandler;
    public StandardLaunchPadLayoutViewHelper mLaunchPadLayoutViewHelper;
    /**
     * Launchpad layout id from the arguments; becomes 0 when newInstance got null, because getLong
     * returns its default for a missing key.
     */
    public Long mLayoutId;
    /**
     * Bottom padding computed once in onStart from the drag indicator and title heights; 0 means
     * not computed yet.
     */
    public int mSwipeRefreshLayoutPaddingBottom = 0;
    public MarqueeView mMarqueeView;
    /**
     * Notices shown in the marquee; marquee item positions are indexes into this list.
     */
    public List<MyEnterpriseNoticeDTO> mBulletList = new ArrayList<>();
    /**
     * Row and per-row counts passed to the marquee's setConfig.
     */
    public int mRowCount = 2;
    public int mNoticeCount = 1;

    /**
     * Null means the next list request fetches the first page; after a reply it holds the server's
     * next anchor, and null then means there are no more pages.
     */
    public Long mNextPageAnchor;
    public RecyclerView mRecyclerView;
    public View mLayoutTaskCards;
    public TaskManageAdapter mAdapter;
    public UiProgress mUiProgress;
    public ScrollableCardLayout mScrollableCardLayout;
    public RecyclerView mRecyclerPinAppList;
    public PinAppAdapter mPinAppAdapter;
    public TextView mTvTodoTaskTitle;
    public long mTodoTaskCount;
    public Button mBtnRefresh;
    public TextView mTvSortByReceiveTime;
    public TextView mTvSortByDeadline;
    public FrameLayout mLayoutTaskCardList;
    public Button mBtnAdd;
    /**
     * Deadline grouping counts from the last count reply, consumed by TaskItemDecoration and
     * GeneralTaskModel.wrapList when the list is grouped.
     */
    public Map<Byte, Long> groupResult;
    public FrameLayout mLayoutAppList;
    public View mLayoutEnterpriseNotice;
    public View mLayoutMessionPanel;
    /**
     * Screen Y of the card layout top and of the panel bottom, captured on the first panel scroll
     * and reused afterwards; 0 means not captured.
     */
    public int mCardLayoutTopYOnScreen, mCardLayoutBottomYOnScreen;
    /**
     * Latest requests, kept so updateListTaskManager can detach and cancel them before sending new
     * ones.
     */
    public ListGeneralTasksRequest listGeneralTasksRequest;
    public GetCountGeneralTasksGroupByDeadlineRequest countGeneralTasksGroupByDeadlineRequest;
    /**
     * Spins the refresh button; while it runs, further refresh clicks are ignored.
     */
    public ObjectAnimator mRefreshAnimator;
    public ObjectAnimator appPinLayoutShowAnimator;
    public ObjectAnimator appPinLayoutHideAnimator;

    /**
     * Tells the main fragment to change its card alpha while the launchpad scrolls; returns early
     * when the activity is gone, finishing or has no main fragment, and assumes the host is a
     * MainActivity.
     */
    public ObservableNestedScrollView.OnScrollListener mOnScrollListener = new ObservableNestedScrollView.OnScrollListener() {
        @Override
        public void onStartScroll() {
            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }
            if (((MainActivity) getActivity()).getMainFragment() == null) {
                return;
            }
            ((MainActivity) getActivity()).getMainFragment().updateECardAlpha(true);
        }

        @Override
        public void onStopScroll() {
            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }
            if (((MainActivity) getActivity()).getMainFragment() == null) {
                return;
            }
            ((MainActivity) getActivity()).getMainFragment().updateECardAlpha(false);
        }
    };
    /**
     * Assigned in initListener and kept so onDestroyView can unregister the same listener
     * instance.
     */
    public SharedPreferences sharedPreferences;

    /**
     * Shared click handler for the title, the two sort tabs, the add button and the refresh
     * button.
     */
    public MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            switch (v.getId()) {
                // Reached only when updateTitle has set this listener, which it does when more
                // than one workbench address exists.
                case R.id.tv_toolbar_title_scrollable:
                    OrganizationSwitchDialog dialog = new OrganizationSwitchDialog(getActivity());
                    dialog.show();
                    StatisticsUtils.logNavigationClick("地址认证");
                    break;
                case R.id.tv_sort_by_receive_time:
                    // Clicking the tab already selected does nothing, so no reload is started.
                    if (mTvSortByReceiveTime.isSelected()) {
                        return;
                    }
                    // checkSortType flips the tabs and resets the anchor; clearing the adapter and
                    // reloading from cache then network shows the list in the new order.
                    checkSortType(v.getId());

                    mUiProgress.loading();
                    mAdapter.clear();
                    loadFromCacheThenRemote();
                    break;
                case R.id.tv_sort_by_deadline:
                    if (mTvSortByDeadline.isSelected()) {
                        return;
                    }
                    checkSortType(v.getId());

                    mUiProgress.loading();
                    mAdapter.clear();
                    loadFromCacheThenRemote();
                    break;
                case R.id.btn_add:
                    // 13000L and null are passed through as they stand; 0 stands in for the
                    // organization id when none is set.
                    CreateTaskActivity.createTask(getContext(), mCurrentOrg == null ? 0 : mCurrentOrg.getId(), 13000L, null);
                    break;
                case R.id.btn_refresh:
                    // A running spin means a refresh is already under way, so the click is
                    // dropped.
                    if (mRefreshAnimator != null && mRefreshAnimator.isRunning()) {
                        return;
                    }
                    // Resets paging so the reload starts at the first page, starts the spin and
                    // reloads without the full loading overlay.
                    mNextPageAnchor = null;
                    updateRefreshAnim(true);
                    updateListTaskManager(false);
                    break;
            }
        }
    };
    /**
     * Any change to the badge counter key in preferences re-applies badges to the pinned apps.
     */
    public SharedPreferences.OnSharedPreferenceChangeListener mOnSharedPreferenceChangeListener = new SharedPreferences.OnSharedPreferenceChangeListener() {
        @Override
        public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
            if ("pref_key_user_badge_counter".equals(key)) {
                updateAppBadges();
            }
        }
    };

    /**
     * Retry from the error or network-blocked view reloads with the loading overlay; the empty
     * view offers no action.
     */
    public UiProgress.Callback mUiProgressCallback = new UiProgress.Callback() {
        @Override
        public void todoAfterError() {
            updateListTaskManager(true);
        }

        @Override
        public void todoAfterEmpty() {

        }

        @Override
        public void todoAfterNetworkBlocked() {
            updateListTaskManager(true);
        }
    };
    /**
     * Screen height read once when the fragment is constructed; onToDoPanelScroll derives its 30%
     * and 27% thresholds from it.
     */
    public int mScreenHeight = DensityUtils.displayHeight(ModuleApplication.getContext());
    /**
     * Chooses between the plain list flow and the count-then-list flow in updateListTaskManager.
     */
    public boolean mIsSortByDeadLine = false;
    /**
     * Handles both task requests: the count reply triggers the grouped list request, and the list
     * reply merges a page and updates paging, progress state, the title count and the cache.
     */
    public RestCallback mRestCallback = new RestCallback() {
        @Override
        @SuppressLint("StaticFieldLeak")
        public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
            // Any completed reply stops the refresh spin.
            cancelRefreshAnim();

            switch (request.getId()) {

                case REST_ID_LIST_TASK:
                    boolean resetUi = false;
                    // An anchor of null or 1 is treated as the first page: the list is emptied and
                    // resetUi is set so the view scrolls back to the top.
                    Long pageAnchor = ((ListGeneralTasksCommand) request.getCommand()).getPageAnchor();
                    if (null == pageAnchor || pageAnchor == 1) {
                        // 清空列表
                        mTasks.clear();
                        mAdapter.notifyDataSetChanged();
                        resetUi = true;
                    }

                    // A missing response body is replaced by an empty response so the code below
                    // runs with no tasks and a null next anchor.
                    ListGeneralTasksResponse tasksResponse = ((ListGeneralTasksRestResponse) response).getResponse();
                    if (null == tasksResponse) {
                        tasksResponse = new ListGeneralTasksResponse();
                    }

                    // mNextPageAnchor still holds the anchor this request was built with unless it
                    // was reset meanwhile; null means the first page, so stale rows are dropped
                    // before appending.
                    if (mNextPageAnchor == null) {
                        //如果加载第一页，清空数据在进行加载
                        mTasks.clear();
                    }
                    if (tasksResponse.getTasks() != null) {
                        mTasks.addAll(tasksResponse.getTasks());
                    }
                    // Groups the rows only when the request was sent with grouping, which is the
                    // deadline flow.
                    handleListTask(listGeneralTasksRequest.isNeedGroup());
                    mAdapter.notifyDataSetChanged();
                    // Scrolls to the top only for a first page that has rows.
                    if (resetUi && mTasks.size() > 0) {
                        mRecyclerView.smoothScrollToPosition(0);
                    }
                    // 保存下次加载需要的参数
                    mNextPageAnchor = tasksResponse.getNextPageAnchor();
                    // A null next anchor disables load-more, so the scroll listener stops asking
                    // for pages.
                    mAdapter.setStopLoadingMore(mNextPageAnchor == null);

                    if (CollectionUtils.isEmpty(mTasks)) {
                        //加载空
                        mUiProgress.loadingSuccessButEmpty();
                    } else {
                        mUiProgress.loadingSuccess();
                    }
                    //更新待办事项数目
                    mTodoTaskCount = tasksResponse.getTotalNum() == null ? 0L : tasksResponse.getTotalNum();
                    // A missing or zero total shows the plain title; otherwise the count is
                    // formatted into it, for example 5 gives the title with 5.
                    if( mTodoTaskCount == 0L ){
                        mTvTodoTaskTitle.setText(R.string.workbench_todo);
                    }else{
                        mTvTodoTaskTitle.setText(getString(R.string.workbench_todo_with_num, mTodoTaskCount));
                    }

                    // Writes this reply's tasks to TaskCache under the request's api key on a
                    // background thread, so the next cache load can show them before the network
                    // answers.
                    final ListGeneralTasksResponse finalTasksResponse = tasksResponse;
                    ThreadUtil.executeAsyncTask(new WeakAsyncTask<Object, Object, Object, Object>(getContext()) {
                        @Override
                        public Object doInBackground(Object weakObject, Object... params) {
                            TaskCache.updateAll(getContext(), request.getApiKey(), finalTasksResponse.getTasks());
                            return null;
                        }
                    });
                    break;

                // First step of the deadline flow: the group counts are stored, then the list is
                // requested with grouping and without the loading overlay.
                case REST_ID_GET_GROUP_BY_DEADLINE:
                    CountGeneralTasksGroupByDeadlineRestResponse groupByDeadlineRestResponse = (CountGeneralTasksGroupByDeadlineRestResponse) response;
                    CountGeneralTasksGroupByDeadlineResponse groupByDeadlineResponse = groupByDeadlineRestResponse.getResponse();
                    if (groupByDeadlineResponse != null) {
                        groupResult = groupByDeadlineResponse.getGroupingResult();
                        //按截止时间排序，待办事项分组，所以完成之后再请求列表
                        listTaskRequest(false, true);
                    } else {
                        // A reply without a body shows the error view and no list request follows.
                        mUiProgress.error();
                    }
                    break;

            }

            return true;
        }

        @Override
        public boolean onRestError(RestRequestBase request, int i, String s) {
            // On error the current rows stay visible; the error view appears only when nothing is
            // shown.
            if (CollectionUtils.isEmpty(mTasks)) {
                mUiProgress.error();
            }
            cancelRefreshAnim();
            return true;
        }

        @Override
        public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
            // RUNNING shows loading only over an empty list; DONE stops the spin; QUIT disables
            // load-more and shows the network-blocked view when the list is empty.
            switch (state) {
                case RUNNING:
                    if (CollectionUtils.isEmpty(mTasks)) {
                        mUiProgress.loading();
                    }
                    break;
                case DONE:
                    cancelRefreshAnim();
                    break;
                case QUIT:
                    mAdapter.setStopLoadingMore(true);
                    if (CollectionUtils.isEmpty(mTasks)) {
                        mUiProgress.networkblocked();
                    }
                    cancelRefreshAnim();
                    break;
            }
        }
    };

    /**
     * Returns false after requesting the camera permission with request code 4, which
     * onRequestPermissionsResult checks; with permission already granted it sets the scan source
     * and opens the capture screen directly.
     */
    private boolean checkCameraPermission(Context context) {
        if (!PermissionUtils.hasPermissionForCamera(context)) {
            requestPermissions(PermissionUtils.PERMISSION_CAMERA, 4);
            return false;
        } else {
            QRCodeConst.mQrCodeSource = QRCodeSource.INDEX;
            CaptureActivity.actionActivity(getActivity());
            return true;
        }
    }

    /**
     * Selects and bolds the tab for viewId, clears the other, sets the sort flag and resets
     * paging; an unknown id leaves the tabs and flag unchanged but still resets the anchor.
     */
    private void checkSortType(int viewId) {
        if (viewId == R.id.tv_sort_by_receive_time) {
            mTvSortByReceiveTime.setSelected(true);
            mTvSortByReceiveTime.setTypeface(Typeface.DEFAULT_BOLD);
            mTvSortByDeadline.setSelected(false);
            mTvSortByDeadline.setTypeface(Typeface.DEFAULT);
            mIsSortByDeadLine = false;
        } else if (viewId == R.id.tv_sort_by_deadline) {
            mTvSortByReceiveTime.setSelected(false);
            mTvSortByReceiveTime.setTypeface(Typeface.DEFAULT);
            mTvSortByDeadline.setSelected(true);
            mTvSortByDeadline.setTypeface(Typeface.DEFAULT_BOLD);
            mIsSortByDeadLine = true;
        }
        mNextPageAnchor = null;
    }

    @NonNull
    private ListGeneralTasksRequest getListGeneralTasksRequest() {
        ListGeneralTasksCommand cmd = new ListGeneralTasksCommand();
        cmd.setRelationType(GeneralTaskRelationType.TODO_LIST.getCode());

        if (mCurrentOrg != null) {
            cmd.setOrganizationId(mCurrentOrg.getId());
        }
        cmd.setPageAnchor(mNextPageAnchor);
        // Deadline mode asks in deadline order, so that the separate count result's groups fall
        // on the right rows.
        cmd.setOrderType((mIsSortByDeadLine ? GeneralTaskOrderType.DEADLINE : GeneralTaskOrderType.RECEIVE_TIME).getCode());
        cmd.setOriginAppId(null);
        cmd.setServiceType(null);
        cmd.setDeadline(null);
        cmd.setOperationTime(null);
        cmd.setStatus(FlowCaseStatus.PROCESS.getCode());

        ListGeneralTasksRequest request = new ListGeneralTasksRequest(getContext(), cmd);
        request.setNeedGroup(false);
        return request;
    }

    /**
     * Sends the deadline count request with the same filters as the list, minus paging and
     * ordering; its reply starts the grouped list request.
     */
    private void getTaskGroupByDeadlineReq(boolean showLoading) {
        if (showLoading) {
            mUiProgress.loading();
        }
        CountGeneralTasksCommand cmd = new CountGeneralTasksCommand();
        cmd.setRelationType(GeneralTaskRelationType.TODO_LIST.getCode());

        if (mCurrentOrg != null) {
            cmd.setOrganizationId(mCurrentOrg.getId());
        }
        cmd.setOriginAppId(null);
        cmd.setServiceType(null);
        cmd.setDeadline(null);
        cmd.setOperationTime(null);
        cmd.setStatus(FlowCaseStatus.PROCESS.getCode());

        countGeneralTasksGroupByDeadlineRequest = new GetCountGeneralTasksGroupByDeadlineRequest(getContext(), cmd);
        countGeneralTasksGroupByDeadlineRequest.setId(REST_ID_GET_GROUP_BY_DEADLINE);
        countGeneralTasksGroupByDeadlineRequest.setRestCallback(mRestCallback);
        executeRequest(countGeneralTasksGroupByDeadlineRequest.call());
    }

    /**
     * Decoration 0 is the spacing decoration from initMissionViews and any decoration at index 1
     * is an earlier group decoration; it is removed first and re-added only for grouped lists so
     * it uses the current groupResult, and scrolling is stopped before each change.
     */
    private void handleListTask(boolean needGroup) {
        if (mRecyclerView.getItemDecorationCount() > 1) {
            mRecyclerView.stopScroll();
            mRecyclerView.removeItemDecorationAt(1);
        }

        if (needGroup) {
            if (mRecyclerView.getItemDecorationCount() == 1) {
                mRecyclerView.stopScroll();
                mRecyclerView.addItemDecoration(new TaskItemDecoration(mAdapter, groupResult));
            }
            mAdapter.setTasks(GeneralTaskModel.wrapList(mTasks, groupResult));
        } else {
            mAdapter.setTasks(GeneralTaskModel.wrapList(mTasks));
        }
    }

    /**
     * Without animation it just hides the app row; otherwise it cancels a running show fade, does
     * nothing if a hide fade is already running, and fades alpha from 1 to 0 over 100 ms.
     */
    private void hideAppPinLayout(boolean animation) {
        if (!animation) {
            mLayoutAppList.setVisibility(View.INVISIBLE);
            return;
        }
        if (appPinLayoutShowAnimator != null && appPinLayoutShowAnimator.isRunning()) {
            appPinLayoutShowAnimator.cancel();
        }
        if (appPinLayoutHideAnimator != null && appPinLayoutHideAnimator.isRunning()) {
            return;
        }
        appPinLayoutHideAnimator = ObjectAnimator.ofFloat(mLayoutAppList, "alpha", 1f, 0f);
        appPinLayoutHideAnimator.addListener(new com.nineoldandroids.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                mLayoutAppList.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                appPinLayoutHideAnimator = null;
                mLayoutAppList.setVisibility(View.INVISIBLE);
            }
        });
        appPinLayoutHideAnimator.setDuration(100);
        appPinLayoutHideAnimator.start();
    }

    /**
     * Must run after initViews and initMissionViews, because it dereferences the views they
     * assign.
     */
    private void initListener() {
        if (getActivity() != null) {
            StandardMainFragment mainFragment = ((MainActivity) getActivity()).getMainFragment();
            if (mainFragment != null) {
                mainFragment.registOnCurrentPageListener(this, this);
            }
        }

        WorkbenchHelper.addOrganizationListener(this);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mAppBarLayout.addOnOffsetChangedListener(this);
        mScrollalbeToolbar.setOnMenuItemClickListener(this);
        // Watches the address and launchpad-app cache URIs; changes arrive in onContentDirty.
        mObserver = new ChangeNotifier(getContext(), new Uri[]{CacheProvider.CacheUri.ADDRESS, CacheProvider.CacheUri.LAUNCHPAD_APPS_CACHE}, this).register();
        mObservableScrollView.setOnScrollListener(mOnScrollListener);
        EventBus.getDefault().register(this);
        findViewById(R.id.btn_add).setOnClickListener(mMildClickListener);
        findViewById(R.id.btn_refresh).setOnClickListener(mMildClickListener);
        mTvSortByReceiveTime.setOnClickListener(mMildClickListener);
        mTvSortByDeadline.setOnClickListener(mMildClickListener);
        // At the bottom the panel background turns transparent, the buttons hide and the collapsed
        // state is saved; at the top the app row becomes opaque, the buttons show and the expanded
        // state is saved.
        mScrollableCardLayout.setOnScrollListener(new ScrollableCardLayout.OnScrollListener() {
            @Override
            public void onReachBottom() {
                mLayoutMessionPanel.getBackground().mutate().setAlpha(0);
                mBtnRefresh.setVisibility(View.GONE);
                mBtnAdd.setVisibility(View.GONE);
                WorkbenchHelper.saveTodoPanelStatus(false);
            }

            @Override
            public void onReachTop() {
                mLayoutAppList.setAlpha(1f);
                mBtnRefresh.setVisibility(View.VISIBLE);
                mBtnAdd.setVisibility(View.VISIBLE);

                WorkbenchHelper.saveTodoPanelStatus(true);
            }

            @Override
            public void onScrolling(float dy, float ty) {
                onToDoPanelScroll();
            }
        });
        // Opens the notice the marquee currently shows; a negative index is clamped to 0, and an
        // out-of-range index, a null entry or a missing id is ignored.
        mLayoutEnterpriseNotice.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (mBulletList == null || mBulletList.isEmpty()) {
                    return;
                }
                int index = mMarqueeView.getmCurIndex();
                index = index > 0 ? index : 0;
                if (index >= mBulletList.size()) {
                    return;
                }

                MyEnterpriseNoticeDTO  dto = mBulletList.get(index);
                if (dto == null) {
                    return;
                }

                Long bulletinId = dto.getId();
                if (bulletinId == null) {
                    return;
                }

                // Falls back to a fixed title when the notice has none.
                String bullectinTitle = (dto.getTitle()  == null ? "企业公告" : dto.getTitle());
                EnterpriseNoticeDetailActivity.actionActivity(getContext(), bulletinId, WorkbenchHelper.getOrgId(), bullectinTitle, 1L);
            }
        });
        // The item position is the index into mBulletList that addBulletinItemViews stored, so
        // untitled notices it skipped do not shift the mapping.
        mMarqueeView.setOnItemClickListener(itemModule -> {
            if (itemModule == null) {
                return;
            }
            MyEnterpriseNoticeDTO  dto = mBulletList.get(itemModule.getPosition());
            if (dto == null) {
                return;
            }

            Long bulletinId = dto.getId();
            if (bulletinId == null) {
                return;
            }

            String bullectinTitle = (dto.getTitle()  == null ? "企业公告" : dto.getTitle());
            EnterpriseNoticeDetailActivity.actionActivity(getContext(), bulletinId, WorkbenchHelper.getOrgId(), bullectinTitle, 1L);
        });

        sharedPreferences = LocalPreferences.getPref(getActivity());
        sharedPreferences.registerOnSharedPreferenceChangeListener(mOnSharedPreferenceChangeListener);
        // The card layout takes over touches only when the task list cannot scroll further up, so
        // a drag at the list top moves the card instead of the list.
        mScrollableCardLayout.setOnInterceptTouchEventListener(new ScrollableCardLayout.OnInterceptTouchEventListener() {
            @Override
            public boolean requestInterceptTouchEvent() {
                boolean canScrollUp = mRecyclerView.canScrollVertically(-1);
                return !canScrollUp;
            }
        });

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            // Position from the latest onScrolled call; starts at 0 before any scroll.
            int lastVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Load the next page once the last item is visible and scrolling has stopped
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && lastVisibleItem + 1 == mAdapter.getItemCount()
                        && !mAdapter.isStopLoadingMore()) {
                    updateListTaskManager(false);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The cast holds because initMissionViews gives this list a LinearLayoutManager.
                lastVisibleItem = ((LinearLayoutManager) mRecyclerView.getLayoutManager()).findLastVisibleItemPosition();
            }
        });
    }

    /**
     * Builds the to-do panel, the pinned-app row and the notice strip, sets the default sort, and
     * attaches the progress view in its loading state.
     */
    private void initMissionViews() {
        mTvTodoTaskTitle = (TextView) findViewById(R.id.tv_title);
        mScrollableCardLayout = (ScrollableCardLayout) findViewById(R.id.scrollable_card_layout);
        mLayoutAppList = (FrameLayout) findViewById(R.id.layout_app_list);
        // On KitKat and later the app row is pushed down by the status bar height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mLayoutAppList.getLayoutParams();
            params.setMargins(0, DensityUtils.getStatusBarHeight(getActivity()), 0, 0);
            mLayoutAppList.setLayoutParams(params);
        }
        mLayoutMessionPanel = findViewById(R.id.layout_mession_panel);
        mLayoutTaskCards = findViewById(R.id.layout_taskcards);
        mRecyclerPinAppList = (RecyclerView) findViewById(R.id.recycler_pin_app_list);
        // A horizontal divider with a blank drawable only adds small-spacing gaps between pinned
        // apps.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), LinearLayoutManager.HORIZONTAL, new ColorDrawable(), false);
        dividerItemDecoration.setWidth(getResources().getDimensionPixelSize(R.dimen.sdk_spacing_small));
        mRecyclerPinAppList.addItemDecoration(dividerItemDecoration);
        mRecyclerPinAppList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        mPinAppAdapter = new PinAppAdapter(getContext(), mApps);
        mRecyclerPinAppList.setAdapter(mPinAppAdapter);

        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        mAdapter = new TaskManageAdapter(getActivity(), GeneralTaskRelationType.TODO_LIST.getCode());
        // Added first so it is decoration 0, which handleListTask relies on; each row gets 12 dp
        // above and nothing below.
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                int top = StaticUtils.dpToPixel(12);
                int bottom = StaticUtils.dpToPixel(0);
                outRect.set(0, top, 0, bottom);
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mAdapter);
        // Nested scrolling is off so the list scrolls on its own, with the card layout's intercept
        // rule deciding who handles a drag.
        mRecyclerView.setNestedScrollingEnabled(false);

        mBtnRefresh = (Button) findViewById(R.id.btn_refresh);
        mBtnAdd = (Button) findViewById(R.id.btn_add);
        mTvSortByReceiveTime = (TextView) findViewById(R.id.tv_sort_by_receive_time);
        mTvSortByDeadline = (TextView) findViewById(R.id.tv_sort_by_deadline);
        // Receive time is the default order; this also leaves the anchor null so the first load
        // fetches page one.
        checkSortType(mTvSortByReceiveTime.getId());

        // The indicator spins in the app row until updatePinApps hides it or a layout callback
        // shows a message.
        mLoadingIndicatorView = new LoadingIndicatorView(getContext());
        mLoadingIndicatorView.setBackgroundColor(ContextCompat.getColor(getContext(), android.R.color.transparent));
        mLoadingIndicatorView.setIndicatorColor(ContextCompat.getColor(getContext(), R.color.white));
        mLoadingIndicatorView.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        mLoadingIndicatorView.showIndicator();
        mLayoutAppList.addView(mLoadingIndicatorView.getView());
        mLayoutEnterpriseNotice = findViewById(R.id.layout_enterprise_notice);
        mMarqueeView = (MarqueeView) findViewById(R.id.view_marquee);

        mUiProgress = new UiProgress(getContext(), mUiProgressCallback);
        mLayoutTaskCardList = (FrameLayout) findViewById(R.id.layout_taskcards_list);
        mUiProgress.attach(mLayoutTaskCardList, mRecyclerView);
        mUiProgress.loading();
    }

    /**
     * Wires the app bar, the two toolbars, the title and the swipe layout, then creates the first
     * launchpad helper and starts loading it.
     */
    private void initViews() {
        mAppBarLayout = (AppBarLayout) findViewById(R.id.appbar);
        mTvTitle = (TextView) findViewById(R.id.tv_toolbar_title_scrollable);
        // Title width is capped at the screen width minus 116 dp; on a 360 dp-wide screen that
        // leaves 244 dp.
        mTvTitle.setMaxWidth(DensityUtils.displayWidth(getContext()) - DensityUtils.dp2px(getContext(), 116));
        mPinToolbar = (Toolbar) findViewById(R.id.toolbar);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // The pinned toolbar's layout params are cast to the collapsing layout's params and
            // get a status bar top margin on KitKat and later.
            FrameLayout.LayoutParams params = (CollapsingToolbarLayout.LayoutParams) mPinToolbar.getLayoutParams();
            params.setMargins(0, DensityUtils.getStatusBarHeight(getActivity()), 0, 0);
            mPinToolbar.setLayoutParams(params);
        }
        mScrollalbeToolbar = (Toolbar) findViewById(R.id.toolbar_scrollable);
        mScrollalbeToolbar.inflateMenu(R.menu.menu_workbench_light);
        tintMenuDrawable();
        updateTitle();

        mCoordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinator_layout);
        mObservableScrollView = (ObservableNestedScrollView) findViewById(R.id.observablescrollview);
        mSwipeRefreshLayout = (ZlSwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        // The swipe layout is told which child scrolls, so it can tell when that child is at the
        // top.
        mSwipeRefreshLayout.setScrollableChild(mObservableScrollView);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color_scheme);
        mSwipeRefreshLayout.setEnabled(true);

        // Needs mRequestHandler from prepare; results come back through onDataLoadFinished and the
        // layout callbacks.
        mLaunchPadLayoutViewHelper = new StandardLaunchPadLayoutViewHelper();
        mLaunchPadLayoutViewHelper.init(getActivity(), mObservableScrollView, 0, mLayoutId, mRequestHandler, this);
        mLaunchPadLayoutViewHelper.configLoadingIndicatorStyle(ContextCompat.getColor(ModuleApplication.getContext(), android.R.color.transparent),
                ContextCompat.getColor(ModuleApplication.getContext(), R.color.white),
                ContextCompat.getColor(ModuleApplication.getContext(), R.color.white));
        mLaunchPadLayoutViewHelper.setOnDataListener(this);
        mLaunchPadLayoutViewHelper.update();
    }

    /**
     * Keeps the request in a field so it can be cancelled later, and stores needGroup on it so the
     * reply handler reads it back.
     */
    private void listTaskRequest(boolean showLoading, boolean needGroup) {
        if (showLoading) {
            mUiProgress.loading();
        }

        listGeneralTasksRequest = getListGeneralTasksRequest();
        listGeneralTasksRequest.setId(REST_ID_LIST_TASK);
        listGeneralTasksRequest.setRestCallback(mRestCallback);
        listGeneralTasksRequest.setNeedGroup(needGroup);
        executeRequest(listGeneralTasksRequest.call());
    }

    @SuppressLint("StaticFieldLeak")
    private void loadFromCacheThenRemote() {
        ThreadUtil.executeAsyncTask(new WeakAsyncTask<Object, Object, List<GeneralTaskDTO>, Object>(getContext()) {
            ListGeneralTasksRequest request;

            @Override
            public void onPreExecute(Object weakReferenceObject) {
                super.onPreExecute(weakReferenceObject);
                mUiProgress.loading();
            }

            @Override
            public List<GeneralTaskDTO> doInBackground(Object ctx, Object... params) {
                // The request is built here only to get the cache key for the current
                // organization, anchor and order, and its grouping flag is read in onPostExecute.
                request = getListGeneralTasksRequest();
                String apiKey = request.getApiKey();
                return TaskCache.get(getContext(), apiKey);
            }

            @Override
            public void onPostExecute(Object ctx, List<GeneralTaskDTO> list) {
                mTasks = list;
                handleListTask(request.isNeedGroup());
                if (!CollectionUtils.isEmpty(mTasks)) {
                    mUiProgress.loadingSuccess();
                }
                updateListTaskManager(CollectionUtils.isEmpty(mTasks));
            }
        });
    }

    /**
     * Always sets an arguments bundle; a null layoutId only leaves its key out.
     */
    public static WorkbenchFragment newInstance(Long layoutId) {
        WorkbenchFragment fragment = new WorkbenchFragment();
        Bundle args = new Bundle();
        if (null != layoutId) {
            args.putLong("layoutId", layoutId.longValue());
        }
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Fades the panel background and the app row by card position; with a 2000 px screen and panel
     * bottom at 1800, a card top at 1200 gives 255 × (1 − 600/1200) = 127 alpha, and at or above
     * 600 it is 255.
     */
    private void onToDoPanelScroll() {
        int location[] = new int[2];
        mLayoutTaskCards.getLocationOnScreen(location);
        int localCardTopYOnScreen = location[1];
        // Both reference Y values are captured once on the first scroll and reused afterwards.
        if (mCardLayoutTopYOnScreen == 0) {
            mScrollableCardLayout.getLocationOnScreen(location);
            mCardLayoutTopYOnScreen = location[1];
        }
        if (mCardLayoutBottomYOnScreen == 0) {
            mLayoutMessionPanel.getLocationOnScreen(location);
            // Panel bottom on screen is its top plus its height, minus the bottom padding reserved
            // for the drag indicator and title.
            mCardLayoutBottomYOnScreen = location[1] + (mLayoutMessionPanel.getBottom() - mLayoutMessionPanel.getTop()) - mSwipeRefreshLayoutPaddingBottom;
        }
        if (null != mLayoutMessionPanel.getBackground()) {
            if (localCardTopYOnScreen > mScreenHeight * 0.30) {
                mLayoutMessionPanel.getBackground().mutate().setAlpha((int) (255 * (1 - (localCardTopYOnScreen - mScreenHeight * 0.30) / (mCardLayoutBottomYOnScreen - mScreenHeight * 0.30))));
            } else {
                mLayoutMessionPanel.getBackground().mutate().setAlpha(255);
            }
        }

        // Below 27% of the screen the app row shows; with the card layout top at 200 and a 2000 px
        // screen, a card top at 370 gives alpha 1 − 170/340 = 0.5.
        if (localCardTopYOnScreen < mScreenHeight * 0.27) {
            mLayoutAppList.setVisibility(View.VISIBLE);
            mLayoutAppList.setAlpha((float) (1 - (localCardTopYOnScreen - mCardLayoutTopYOnScreen) / (mScreenHeight * 0.27 - mCardLayoutTopYOnScreen)));
            // Notices, when present, take the place of the pinned apps in that row.
            if (CollectionUtils.isEmpty(mBulletList)) {
                mLayoutEnterpriseNotice.setVisibility(View.GONE);
                mRecyclerPinAppList.setVisibility(View.VISIBLE);
            } else {
                mLayoutEnterpriseNotice.setVisibility(View.VISIBLE);
                mRecyclerPinAppList.setVisibility(View.GONE);

            }
        } else {
            mLayoutAppList.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Reads the layout id; a bundle without the key gives 0.
     */
    private void parseArguments() {
        Bundle args = getArguments();
        if (null != args) {
            mLayoutId = args.getLong("layoutId");
        }
    }

    /**
     * Creates the request handler the launchpad helpers use, once; it routes calls to
     * executeRequest and progress to the fragment's progress view, and the other hooks do nothing
     * or report the error as unhandled.
     */
    private void prepare() {
        if (null == mRequestHandler) {
            mRequestHandler = new RequestHandler(getActivity()) {
                @Override
                public void call(Request request) {
                    executeRequest(request);
                }

                @Override
                public void cancel(Request request) {
                    // default, do nothing.
                }

                @Override
                public void onComplete(RestRequestBase request, RestResponseBase response) {
                    // default, do nothing.
                }

                @Override
                public boolean onError(RestRequestBase request, int errorCode, String errorMessage) {
                    // default, return false.
                    return false;
                }

                @Override
                public void progressHide() {
                    hideProgress();
                }

                @Override
                public void progressShow() {
                    showProgress(7);
                }

                @Override
                public void requestForResult(OnRequestForResultListener listener, Intent intent, int requestCode) {
                    // default, do nothing.
                }
            };
        }

    }

    /**
     * Without animation it just shows the app row; otherwise it cancels a running hide fade and
     * fades alpha from 0 to 1 over 100 ms, unless a show fade is running or the row is already
     * visible.
     */
    private void showAppPinLayout(boolean animation) {
        if (!animation) {
            mLayoutAppList.setVisibility(View.VISIBLE);
            return;
        }
        if (appPinLayoutHideAnimator != null && appPinLayoutHideAnimator.isRunning()) {
            appPinLayoutHideAnimator.cancel();
        }

        if ((appPinLayoutShowAnimator != null && appPinLayoutShowAnimator.isRunning()) || mLayoutAppList.getVisibility() == View.VISIBLE) {
            return;
        }
        appPinLayoutShowAnimator = ObjectAnimator.ofFloat(mLayoutAppList, "alpha", 0f, 1f);
        appPinLayoutShowAnimator.addListener(new com.nineoldandroids.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                mLayoutAppList.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                appPinLayoutShowAnimator = null;
                mLayoutAppList.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                mLayoutAppList.setVisibility(View.VISIBLE);
            }
        });
        appPinLayoutShowAnimator.setDuration(100);
        appPinLayoutShowAnimator.start();
    }

    /**
     * Ends the pull-to-refresh spinner and re-enables pulling, which a fading swap disables.
     */
    private void swipeRefreshComplete() {
        mSwipeRefreshLayout.setEnabled(true);
        mSwipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Tints every menu icon of the scrollable toolbar with the white background color.
     */
    private void tintMenuDrawable() {
        int num = mScrollalbeToolbar.getMenu().size();
        for (int i = 0; i < num; i++) {
            MenuItem item = mScrollalbeToolbar.getMenu().getItem(i);
            item.setIcon(TintUtils.tintDrawable(item.getIcon(), ContextCompat.getColor(getContext(), R.color.background_white)));
        }
    }

    /**
     * Reads the badge counter from preferences and applies it to the pinned apps; when no counter
     * is stored, the earlier badge list is reused.
     */
    private void updateAppBadges() {
        BadgeCounterResponse badgeCounterResponse = LocalPreferences.getUserBadgeCounter(getContext());
        if (null != badgeCounterResponse && null != badgeCounterResponse.getDto()) {
            mModuleBadges = badgeCounterResponse.getDto().getBadgeList();
        }

        if(this.mApps != null){
            LaunchPadApp.wrap(this.mApps, this.mModuleBadges);
            mPinAppAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Each old request has its callback detached before it is cancelled, so a late reply cannot
     * reach mRestCallback; needLoading controls the overlay on the first request sent.
     */
    private void updateListTaskManager(boolean needLoading) {
        if (null != listGeneralTasksRequest) {
            listGeneralTasksRequest.setRestCallback(null);
            listGeneralTasksRequest.cancel();
        }

        if (null != countGeneralTasksGroupByDeadlineRequest) {
            countGeneralTasksGroupByDeadlineRequest.setRestCallback(null);
            countGeneralTasksGroupByDeadlineRequest.cancel();
        }

        if (mIsSortByDeadLine) {
            getTaskGroupByDeadlineReq(needLoading);
        } else {
            listTaskRequest(needLoading, false);
        }
    }

    /**
     * Leaves the title unchanged when no organization is set.
     */
    private void updateOrganizationName() {
        if (mCurrentOrg != null) {
            mTvTitle.setText(mCurrentOrg.getDisplayName());
        }
    }

    /**
     * Finds the first navigator group in the launchpad layout and builds a list-apps request only
     * to get its cache key, then refills mApps from that cache; with no navigator group the key
     * stays null.
     */
    private void updatePinApps() {
        String itemGroupDTOsKey = null;

        List<ItemGroupDTO> itemGroupDTOs = null;
        if (null != mLaunchPadLayoutViewHelper) {
            itemGroupDTOs = mLaunchPadLayoutViewHelper.getItemGroupDTOs();
        }
        if (CollectionUtils.isNotEmpty(itemGroupDTOs)) {
            ItemGroupDTO itemGroupDTO = null;

            for (ItemGroupDTO itemGroupdto : itemGroupDTOs) {
                if (null != itemGroupdto && null != itemGroupdto.getWidget() && itemGroupdto.getWidget().equals(Widget.NAVIGATOR.getCode())) {
                    itemGroupDTO = itemGroupdto;
                    break;
                }
            }
            if (null != itemGroupDTO) {
                ListAllLaunchPadAppsCommand command = new ListAllLaunchPadAppsCommand();
                command.setWidget(itemGroupDTO.getWidget());
                command.setInstanceConfig(GsonHelper.toJson(itemGroupDTO.getInstanceConfig()));
                command.setLayoutId(mLayoutId);
                command.setContext(ContextHelper.getAppContext(0));
                ListAllAppsRequest listAllAppsRequest = new ListAllAppsRequest(getContext(), command, itemGroupDTO.getGroupId());
                itemGroupDTOsKey = listAllAppsRequest.getCustomCacheKey();
            }
        }
        mApps.clear();
        List<LaunchPadApp> launchPadApps = LaunchPadAppsCache.get(getContext(), itemGroupDTOsKey, true);
        if (null != launchPadApps) {
            mApps.addAll(launchPadApps);
        }
        // Badges are applied before the adapter refresh so the row draws with counts, and the
        // loading indicator is hidden whether or not apps were found.
        updateAppBadges();
        mPinAppAdapter.notifyDataSetChanged();
        mLoadingIndicatorView.hide();
    }

    /**
     * Creates the spin once as an endless 1-second linear 0–360° rotation; while it runs the
     * button is disabled, and on end or cancel the rotation resets to 0 and the button is enabled
     * again.
     */
    private void updateRefreshAnim(boolean show) {

        if (!show) {
            if (null != mRefreshAnimator) {
                mRefreshAnimator.cancel();
            }
        }else{

            if (null == mRefreshAnimator) {

                mRefreshAnimator = ObjectAnimator.ofFloat(
                    mBtnRefresh, "rotation", 0, 360);
                mRefreshAnimator.setDuration(1000);
                mRefreshAnimator.setRepeatCount(ValueAnimator.INFINITE);
                mRefreshAnimator.setInterpolator(new LinearInterpolator());
                mRefreshAnimator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        mBtnRefresh.setEnabled(false);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        mBtnRefresh.setRotation(0);
                        mBtnRefresh.setEnabled(true);

                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                        mBtnRefresh.setRotation(0);
                        mBtnRefresh.setEnabled(true);
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
            }

            // Starts only when not already running, so repeated calls do not restart the spin.
            if (null != mRefreshAnimator && !mRefreshAnimator.isRunning()) {
                mRefreshAnimator.start();
            }
        }

    }

    /**
     * With at most one workbench address the title has no icon and no click handler; with more, a
     * white-tinted switch icon is added and a click opens the organization dialog.
     */
    private void updateTitle() {
        int count = AddressCache.getSupportWorkBenchValidAddressCount(getContext());
        if (count <= 1) {
            mTvTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            mTvTitle.setOnClickListener(null);
        } else {
            if (null == mTitleCompoundDrawable) {
                mTitleCompoundDrawable = ContextCompat.getDrawable(getContext(), R.drawable.uikit_navigator_company_switch_black_icon);
            }
            mTvTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, TintUtils.tintDrawable(mTitleCompoundDrawable, ContextCompat.getColor(getContext(), R.color.sdk_color_white)), null);
            mTvTitle.setOnClickListener(mMildClickListener);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConfigLaunchPadRefreshEvent(ConfigLaunchPadRefreshEvent event) {
        if (null != event) {
            // Applies only when both ids are set and equal, so events for other launchpad layouts
            // are ignored.
            if (null != event.layoutId && null != mLayoutId && event.layoutId.longValue() == mLayoutId.longValue() && null != mSwipeRefreshLayout) {
                mSwipeRefreshLayout.setEnabled(event.refreshEnable);
                mRefreshEnable = event.refreshEnable;
            }
        }
    }

    /**
     * On an address change, the current organization is kept if it is still cached and its
     * workbench flag is not FALSE. Otherwise, or while no organization is set, the first valid
     * workbench address takes over and the launchpad reloads.
     */
    @Override
    public void onContentDirty(Uri uri) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (CacheProvider.CacheUri.ADDRESS.equals(uri)) {
            updateTitle();
            {
                // Looks up the current organization again by id so the fresh cached copy replaces
                // the held one.
                AddressModel addressModel = mCurrentOrg == null ? null : AddressCache.getAddressById(getContext(), mCurrentOrg.getId());
                if (null != addressModel && addressModel.getWorkplatformFlag() != TrueOrFalseFlag.FALSE.getCode().byteValue()) {
                    mCurrentOrg = addressModel;
                    WorkbenchHelper.setCurrent(mCurrentOrg);
                    updateOrganizationName();
                } else {
                    List<AddressModel> addressModelList = AddressCache.getSupportWorkBenchValidAddresses(getContext());
                    if (null != addressModelList && addressModelList.size() > 0) {
                        mCurrentOrg = addressModelList.get(0);
                        WorkbenchHelper.setCurrent(mCurrentOrg);
                        updateOrganizationName();
                        // The launchpad reloads only when a different organization was chosen.
                        if (mLaunchPadLayoutViewHelper != null) {
                            mLaunchPadLayoutViewHelper.update();
                        }
                    }
                }
            }
        } else if (CacheProvider.CacheUri.LAUNCHPAD_APPS_CACHE.equals(uri)) {
            // A change in the launchpad-app cache refreshes the pinned row.
            updatePinApps();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_workbench, container, false);
    }

    @Override
    public void onCurrentPageClick() {
        if (mLaunchPadLayoutViewHelper.getContentContainer().getScrollY() == 0) {
            if (mRefreshEnable) {
                mRefreshEnable = false;
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mRefreshEnable = true;
                    }
                }, 500);
                mSwipeRefreshLayout.setRefreshing(true);
                mLaunchPadLayoutViewHelper.update();
            }
        } else {
            mLaunchPadLayoutViewHelper.smoothScrollToTop();
        }
    }

    @Override
    public void onDataLoadFinished(StandardLaunchPadLayoutViewHelper helper) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        swipeRefreshComplete();
        updatePinApps();
        if (mLaunchPadLayoutViewHelper != helper) {
            Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_out);
            animation.setDuration(500);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    // Pull-to-refresh stays off during the swap and is turned back on when the
                    // fade ends.
                    mSwipeRefreshLayout.setEnabled(false);
                    helper.getContentContainer().setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    if (null != mLaunchPadLayoutViewHelper) {
                        mLaunchPadLayoutViewHelper.destroy();
                    }
                    mLaunchPadLayoutViewHelper = helper;
                    mCoordinatorLayout.removeView(mObservableScrollView);
                    mObservableScrollView = mLaunchPadLayoutViewHelper.getContentContainer();
                    mObservableScrollView.setOnScrollListener(mOnScrollListener);
                    mSwipeRefreshLayout.setScrollableChild(mObservableScrollView);
                    mSwipeRefreshLayout.setEnabled(true);
                    mLaunchPadLayoutViewHelper.addEndDivider();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });

            mObservableScrollView.startAnimation(animation);
        }
        // The end divider is added to whichever helper is current at this point.
        if(mLaunchPadLayoutViewHelper != null) {
            mLaunchPadLayoutViewHelper.addEndDivider();
        }
    }

    @Override
    public void onDestroyView() {
        mObserver.unregister();
        EventBus.getDefault().unregister(this);
        WorkbenchHelper.removeOrganizationListener(this);
        sharedPreferences.unregisterOnSharedPreferenceChangeListener(mOnSharedPreferenceChangeListener);
        super.onDestroyView();
    }

    @Override
    public void onLayoutChanged() {
        if (null != mLaunchPadLayoutViewHelper) {
            mLaunchPadLayoutViewHelper.setOnDataListener(null);
        }
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        ObservableNestedScrollView scrollView = new ObservableNestedScrollView(getContext());
        CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(CoordinatorLayout.LayoutParams.MATCH_PARENT,
                CoordinatorLayout.LayoutParams.MATCH_PARENT);
        params.setBehavior(new AppBarLayout.ScrollingViewBehavior());
        scrollView.setLayoutParams(params);
        scrollView.setVisibility(View.INVISIBLE);
        StandardLaunchPadLayoutViewHelper helper = new StandardLaunchPadLayoutViewHelper();
        helper.init(getActivity(), scrollView, 0, mLayoutId, mRequestHandler, this);
        helper.setOnDataListener(this);
        helper.configLoadingIndicatorStyle(ContextCompat.getColor(ModuleApplication.getContext(), android.R.color.transparent),
                ContextCompat.getColor(ModuleApplication.getContext(), R.color.white),
                ContextCompat.getColor(ModuleApplication.getContext(), R.color.white));
        helper.update();
        mCoordinatorLayout.addView(scrollView);
    }

    @Override
    public void onLayoutEmpty() {
        swipeRefreshComplete();
        updatePinApps();
        if (mPinAppAdapter.getItemCount() == 0) {
            mLoadingIndicatorView.showMsg("暂无应用");
        }
    }

    @Override
    public void onLayoutFailed() {
        swipeRefreshComplete();
        updatePinApps();
        if (mPinAppAdapter.getItemCount() == 0) {
            mLoadingIndicatorView.showMsg("加载失败");
        }
    }

    @Override
    public void onLayoutStart() {

    }

    @Override
    public void onLayoutFinished() {

    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.menu_action_qrcode) {
            StatisticsUtils.logNavigationClick("扫一扫");
            if (!checkCameraPermission(getContext())) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        if (mToolbarOriginYPosition == 0) {
            mToolbarOriginYPosition = mScrollalbeToolbar.getY();
        }
        if (mToolbarFinalYPosition == 0) {
            mToolbarFinalYPosition = mPinToolbar.getY();
        }
        if (mToolbarOriginYPosition != 0 && mToolbarFinalYPosition != 0) {
            mSwipeRefreshLayout.setEnabled(mRefreshEnable && mScrollalbeToolbar.getY() == mToolbarOriginYPosition);
        }
    }

    @Override
    public void onOrganizationChanged() {
        mHandler.post(() -> {
            mCurrentOrg = WorkbenchHelper.getCurrent();
            if (mCurrentOrg != null) {
                updateOrganizationName();
            }
            if (mLaunchPadLayoutViewHelper != null) {
                mLaunchPadLayoutViewHelper.update();
            }
            mUiProgress.loading();
            mTasks.clear();
            mAdapter.notifyDataSetChanged();
            mNextPageAnchor = null;
            updateListTaskManager(true);
        });
    }

    @Override
    public void onRefresh() {
        if (!NetHelper.isNetworkConnected(getActivity())) {
            mSwipeRefreshLayout.setRefreshing(false);
            return;
        }
        if (mRefreshEnable) {
            mRefreshEnable = false;
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mRefreshEnable = true;
                }
            }, 500);
            if (mLaunchPadLayoutViewHelper != null) {
                mLaunchPadLayoutViewHelper.update();
            }
        } else {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 4 && grantResults.length > 0 && grantResults[0] == 0) {
            QRCodeConst.mQrCodeSource = QRCodeSource.INDEX;
            CaptureActivity.actionActivity(getActivity());
        } else {
            PermissionUtils.showPermissionDialog(R.string.flavor_app_name, getActivity(), requestCode);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The host is assumed to be a MainActivity, whose toolbar is hidden while this page shows.
        if (getActivity() != null) {
            ((MainActivity) getActivity()).hideToolBar();
        }

        if (WorkbenchHelper.getTodoPanelStatus()) {
            mScrollableCardLayout.expand();
            showAppPinLayout(false);
        } else {
            mScrollableCardLayout.collapse();
            hideAppPinLayout(false);
        }
        mNextPageAnchor = null;
        updateListTaskManager(mAdapter.getItemCount() == 0);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mSwipeRefreshLayoutPaddingBottom == 0) {
            View dragIndicator = findViewById(R.id.layout_drag_indicator);
            View titleLayout = findViewById(R.id.layout_title);
            if (dragIndicator != null && titleLayout != null) {
                // measure(0, 0) passes an UNSPECIFIED spec, so the measured height is the view's
                // natural height.
                dragIndicator.measure(0, 0);
                titleLayout.measure(0, 0);
                RelativeLayout.LayoutParams dragIndicatorLLParams = (RelativeLayout.LayoutParams) dragIndicator.getLayoutParams();
                RelativeLayout.LayoutParams titleLLParams = (RelativeLayout.LayoutParams) titleLayout.getLayoutParams();
                mSwipeRefreshLayoutPaddingBottom = dragIndicatorLLParams.topMargin + dragIndicator.getMeasuredHeight() + dragIndicatorLLParams.bottomMargin + titleLLParams.topMargin +
                        titleLayout.getMeasuredHeight() + titleLLParams.bottomMargin;

            }
            mScrollableCardLayout.setBottomSpacing(mSwipeRefreshLayoutPaddingBottom);
            mSwipeRefreshLayout.setPadding(0, 0, 0, mSwipeRefreshLayoutPaddingBottom);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUnReadEnterpriseNoticeUpdateEvent(UnReadEnterpriseNoticeUpdateEvent event) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (mMarqueeView == null) {
            return;
        }

        if (GsonHelper.toJson(mBulletList).equals(event.mNoticesJson)) {
            return;
        }
        List<MyEnterpriseNoticeDTO> list = null;
        try {
            list = (List<MyEnterpriseNoticeDTO>) GsonHelper.fromJson(event.mNoticesJson, new TypeToken<ArrayList<MyEnterpriseNoticeDTO>>(){}.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        mBulletList.clear();
        if(list != null) {
            mBulletList.addAll(list);
        }
        addBulletinItemViews();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        parseArguments();
        prepare();
        initViews();
        initMissionViews();
        initListener();
        // When the helper has no organization yet, the first valid workbench address becomes
        // current.
        mCurrentOrg = WorkbenchHelper.getCurrent();
        if (mCurrentOrg == null) {
            List<AddressModel> addressModelList = AddressCache.getSupportWorkBenchValidAddresses(getContext());
            if (null != addressModelList && addressModelList.size() > 0) {
                WorkbenchHelper.setCurrent(addressModelList.get(0));
                mCurrentOrg = WorkbenchHelper.getCurrent();
            }
        }
        if (null != mCurrentOrg) {
            mTvTitle.setText(mCurrentOrg.getDisplayName());
        }
        loadFromCacheThenRemote();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            ContextHelper.setCurrentLaunchpadType(0);
        }
    }

    /**
     * With no notices, the pinned apps show in the row if the panel is expanded; otherwise a
     * marquee item is built for each titled notice with its list index, the marquee is restarted,
     * and while the panel is expanded the notice strip replaces the pinned apps.
     */
    private void addBulletinItemViews() {
        if (mBulletList == null || mBulletList.size() == 0) {
            if(WorkbenchHelper.getTodoPanelStatus()) {
                if (mLayoutEnterpriseNotice.getVisibility() != View.GONE) {
                    mLayoutEnterpriseNotice.setVisibility(View.GONE);
                }

                if (mRecyclerPinAppList.getVisibility() != View.VISIBLE) {
                    mRecyclerPinAppList.setVisibility(View.VISIBLE);
                }
            }
            return;
        }
        List<MarqueeView.ItemModule> itemViewList = new ArrayList<>();
        for (int i = 0; i < mBulletList.size(); i++) {
            MyEnterpriseNoticeDTO noticeDTO = mBulletList.get(i);
            if (noticeDTO == null || Utils.isNullString(noticeDTO.getTitle())) {
                continue;
            }
            itemViewList.add(new MarqueeView.ItemModule(i, noticeDTO.getTitle()));
        }
        mMarqueeView.stopFlipping();
        mMarqueeView.setConfig(mRowCount, mNoticeCount);
        mMarqueeView.startWithList(itemViewList, BulletinItemViewType.OA_BULLETIN_ITEM_VIEW);
        if(WorkbenchHelper.getTodoPanelStatus()) {
            if (mLayoutEnterpriseNotice.getVisibility() != View.VISIBLE) {
                mLayoutEnterpriseNotice.setVisibility(View.VISIBLE);
            }

            if (mRecyclerPinAppList.getVisibility() != View.GONE) {
                mRecyclerPinAppList.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Cancelling triggers the spin listener, which resets the rotation and enables the button.
     */
    private void cancelRefreshAnim(){
        if(null != mRefreshAnimator && mRefreshAnimator.isRunning()){
            mRefreshAnimator.cancel();
        }
    }
}
