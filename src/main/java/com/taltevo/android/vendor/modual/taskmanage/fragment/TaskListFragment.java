/*
 * Shows a paged list of task posts for one community, filtered by task status and optionally by
 * task type. The manage type and entrance privilege passed in as arguments pick two things: the
 * REST request that fetches pages, and the loader whose CursorLoader reads cached posts back. The
 * request and the cache query are tied together by the api key of a request built from the same
 * command. REST callbacks mainly drive paging state, the footer and the empty or success scene,
 * while rows reach the adapter through the loader, which is restarted when the post cache URI
 * reports a change.
 */
package com.taltevo.android.vendor.modual.taskmanage.fragment;

import android.content.Intent;
import android.database.Cursor;
import android.database.DataSetObserver;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.cache.PostCache;
import com.taltevo.android.cache.observer.ChangeNotifier;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.forum.Post;
import com.taltevo.android.forum.PostHandler;
import com.taltevo.android.forum.activity.PostDetailActivity;
import com.taltevo.android.forum.adapter.PostAdapter;
import com.taltevo.android.modual.launchpad.view.FilterView;
import com.taltevo.android.rest.org.ListMyTaskPostsBySceneRequest;
import com.taltevo.android.rest.org.ListTaskPostsBySceneRequest;
import com.taltevo.android.scene.SceneHelper;
import com.taltevo.android.sdk.widget.LoadingFooter;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.support.audio.PlayVoice;
import com.taltevo.android.utils.ListViewUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.main.view.UiSceneView;
import com.taltevo.android.vendor.modual.taskmanage.Option;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.organization.OrganizationTaskType;
import com.taltevo.rest.ui.organization.ListTaskPostsCommand;
import com.taltevo.rest.ui.privilege.EntrancePrivilege;

import java.util.ArrayList;
import java.util.List;

public class TaskListFragment extends BaseFragment implements FilterView.OnFilterChanged, RestCallback, ChangeNotifier.ContentListener,
        LoaderManager.LoaderCallbacks<Cursor>, UiSceneView.OnUiSceneRetryListener {

    /**
     * Loader ids. They share numeric values with the REST ids below but belong to a different
     * space: loader 0x01 means all tasks, while REST 0x01 is the my-task request.
     */
    public static final int LOADER_ID_ALL_TASK = 0x01;
    public static final int LOADER_ID_MY_TASK = 0x02;

    /**
     * Set on each list request so the REST callbacks can recognise it; onRestComplete also casts
     * the request to its concrete type by this id.
     */
    public static final int REST_ID_LIST_MY_TASK_POSTS = 0x01;
    public static final int REST_ID_LIST_TASK_POSTS = 0x02;

    /**
     * Bundle keys written by newInstance and read back by parseArguments.
     */
    public static final String KEY_TASK_STATUS     = "task_status";
    public static final String KEY_COMMUNITY_ID    = "community_id";
    public static final String KEY_MANAGE_TYPE      = "manage_type";
    public static final String KEY_ENTRANCE_PRIVILEGE   = "entrance_privilege";

    // 任务管理
    public static final int MANAGE_TYPE_TASK_MANAGE            = 0x01;
    // 我的任务
    public  static final int MANAGE_TYPE_MY_TASK                = 0x02;

    public ListView mListView;
    public PostAdapter mAdapter;
    public PostHandler mPostHandler;
    public LoadingFooter mLoadingFooter;
    public UiSceneView mUiSceneView;
    public FilterView mFilterView;

    /**
     * Chosen once in initData to match the request type, then reused by onContentDirty to restart
     * the same loader.
     */
    public int mCurrentLoaderId = LOADER_ID_MY_TASK;
    public PlayVoice mPlayVoice;
    public ChangeNotifier mObserver;
    public static final String TAG = TaskListFragment.class.getName();

    /**
     * Zero is also the fallback parseArguments uses when the argument is absent.
     */
    public byte  mTaskStatus = 0;
    public long  mCommunityId = 0L;

    /**
     * Null asks for the first page. onRestComplete stores the server's next anchor here, so the
     * next loadData continues from it.
     */
    public Long mPageAnchor = null;
    /**
     * Task type code sent in the command. Null means no type filter, as with the "all" filter item
     * whose data is null.
     */
    public String mTaskType = null;
    /**
     * Its code goes into every list command and is also passed to the post detail screen.
     */
    public Option mOption = Option.PROCESS;
    public int mManageType = MANAGE_TYPE_TASK_MANAGE;

    //依据当前task的权限
    public EntrancePrivilege mEntrancePrivilege = null;

    public TaskListFragment() {
        // Required empty public constructor
    }

    /**
     * Stores all four values as fragment arguments; the privilege travels as a code string and is
     * turned back into an EntrancePrivilege by parseArguments.
     */
    public static TaskListFragment newInstance(byte taskStatus, long communityId ,int manageType,String entrancePrivilege) {
        TaskListFragment f = new TaskListFragment();
        Bundle args = new Bundle();
        args.putByte(KEY_TASK_STATUS, taskStatus);
        args.putLong(KEY_COMMUNITY_ID, communityId);
        args.putInt(KEY_MANAGE_TYPE, manageType);
        args.putString(KEY_ENTRANCE_PRIVILEGE, entrancePrivilege);
        f.setArguments(args);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_task_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Order matters. The adapter built in initViews needs mPostHandler. initData needs the
        // parsed privilege, the filter view and the adapter to exist.
        parseArguments();

        initPostHandler();
        initViews();
        initData();
    }

    private void parseArguments() {
        mTaskStatus = getArguments().getByte(KEY_TASK_STATUS, (byte) 0);
        mCommunityId = getArguments().getLong(KEY_COMMUNITY_ID, 0);
        mManageType = getArguments().getInt(KEY_MANAGE_TYPE, MANAGE_TYPE_TASK_MANAGE);
        String entrancePrivilege = getArguments().getString(KEY_ENTRANCE_PRIVILEGE);
        // A missing or empty code leaves mEntrancePrivilege null, which hides the filter and, for
        // the task-manage type, sends no list request at all.
        if (!Utils.isNullString(entrancePrivilege)) {
            mEntrancePrivilege = EntrancePrivilege.fromCode(entrancePrivilege);
        }
    }

    private void initPostHandler() {
        mPlayVoice = TaltevoApp.getPlayVoice();
        // Handler passed to the adapter; it routes progress display and request execution back to
        // this fragment.
        mPostHandler = new PostHandler(getActivity()) {

            @Override
            public void progressShow() {
                TaskListFragment.this.showProgress();
            }

            @Override
            public void progressHide() {
                TaskListFragment.this.hideProgress();
            }

            @Override
            public void call(Request request) {
                TaskListFragment.this.executeRequest(request);
            }

            @Override
            public void cancel(Request request) {

            }

            @Override
            public boolean onError(RestRequestBase request, int errorCode, String errorDescription) {
                return false;
            }

            @Override
            public void onComplete(RestRequestBase request, RestResponseBase response) {

            }

            @Override
            public void requestForResult(RequestHandler.OnRequestForResultListener listener, Intent data, int requestCode) {

            }
        };
    }

    private void initViews(){
        //filter
        LinearLayout layout_filter = (LinearLayout) findViewById(R.id.layout_filter);
        // A width of 0 with weight 1 lets the filter take the remaining width of the horizontal
        // container.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                0,
                ViewGroup.LayoutParams.WRAP_CONTENT, 1.0F);
        mFilterView = new FilterView(getActivity(), this);
        mFilterView.hideTopDivider();
        mFilterView.setAvatarVisible(false);
        layout_filter.addView(mFilterView.getView(), layoutParams);

        //list
        mListView = (ListView) findViewById(R.id.list_shots);
        mLoadingFooter = new LoadingFooter(getActivity());
        // The footer is added before setAdapter, which older ListView versions require.
        mListView.addFooterView(mLoadingFooter.getView());
        mAdapter = new PostAdapter(getActivity(), mPostHandler, mListView);
        mListView.setAdapter(mAdapter);
        mAdapter.noTargetDisplay(true);
        // Keeps the scene in step with the adapter: EMPTY when the cursor has no rows,
        // LOADING_SUCCESS otherwise.
        mAdapter.registerDataSetObserver(mDataSetObserver);

        //uiscene
        FrameLayout mFrameUiScene = (FrameLayout) findViewById(R.id.frame_uiscene);
        mUiSceneView = new UiSceneView(getActivity(), mListView);
        mFrameUiScene.addView(mUiSceneView.getView());
        // Starts as EMPTY until the first load reports back.
        mUiSceneView.updateUIStatus(UiSceneView.UiScene.EMPTY);

        initListeners();
    }

    private void initData() {

        //注册缓存相关的数据
        mObserver = new ChangeNotifier(getActivity(), CacheProvider.CacheUri.CONTENT_POST, this).register();

        // Must run before the first load so that the type of the initial filter item is already in
        // mTaskType when the first command is built.
        initFilterByAuthority();

        // Mirrors the switch in loadData so the loader queries the api key of the request actually
        // sent. For example, TASK_GUARANTEE_LIST under task manage sends the my-task request, so
        // it uses LOADER_ID_MY_TASK. A null or other privilege keeps the default
        // LOADER_ID_MY_TASK.
        switch (mManageType) {
            case MANAGE_TYPE_MY_TASK:
                mCurrentLoaderId = LOADER_ID_MY_TASK;
                break;
            case MANAGE_TYPE_TASK_MANAGE:
                if (mEntrancePrivilege != null) {
                    switch (mEntrancePrivilege) {
                        case TASK_ALL_LIST:
                            mCurrentLoaderId = LOADER_ID_ALL_TASK;
                            break;
                        case TASK_GUARANTEE_LIST:
                        case TASK_SEEK_HELP_LIST:
                            mCurrentLoaderId = LOADER_ID_MY_TASK;
                            break;
                    }
                }
                break;
        }

        // The loader's selection is built from the command state at this moment, which includes
        // the initial mTaskType.
        getLoaderManager().initLoader(mCurrentLoaderId, null, this);
        loadFirstPageAndScrollToTop();
    }

    /**
     * Only TASK_ALL_LIST shows the filter, with "all" plus four types. The two narrower privileges
     * hide the bar but still reset it with their single fixed type, so that type flows into
     * mTaskType. Any other privilege hides the bar and returns early, leaving mTaskType null.
     */
    private void initFilterByAuthority() {
        if (mEntrancePrivilege == null) {
            mFilterView.hide();
        } else {
            List<FilterView.FilterItem> filterItems = new ArrayList<>();
            switch (mEntrancePrivilege) {
                case TASK_ALL_LIST:
                    // This item carries null data, so choosing it leaves mTaskType null and drops
                    // the type filter.
                    filterItems.add(new FilterView.FilterItem(getActivity().getString(R.string.all), 1L, "", null));
                    filterItems.add(new FilterView.FilterItem(getActivity().getString(R.string.task_manage_task_type_complaint_advice), 2L, "", OrganizationTaskType.COMPLAINT_ADVICE));
                    filterItems.add(new FilterView.FilterItem(getActivity().getString(R.string.task_manage_task_type_consult_appeal), 3L, "", OrganizationTaskType.CONSULT_APPEAL));
                    filterItems.add(new FilterView.FilterItem(getActivity().getString(R.string.task_manage_task_type_repairs), 4L, "", OrganizationTaskType.REPAIRS));
                    filterItems.add(new FilterView.FilterItem(getActivity().getString(R.string.task_manage_task_type_emergency_help), 5L, "", OrganizationTaskType.EMERGENCY_HELP));
                    break;
                case TASK_GUARANTEE_LIST:
                    filterItems.add(new FilterView.FilterItem(getActivity().getString(R.string.task_manage_task_type_repairs), 4L, "", OrganizationTaskType.REPAIRS));
                    mFilterView.hide();
                    break;
                case TASK_SEEK_HELP_LIST:
                    filterItems.add(new FilterView.FilterItem(getActivity().getString(R.string.task_manage_task_type_emergency_help), 5L, "", OrganizationTaskType.EMERGENCY_HELP));
                    mFilterView.hide();
                    break;
                default:
                    mFilterView.hide();
                    return;
            }
            mFilterView.reset(filterItems);
            // mTaskType is read from whichever item the filter reports as current after reset.
            FilterView.FilterItem item = mFilterView.getCurrentItem();
            if (item != null && item.data != null) {
                mTaskType = ((OrganizationTaskType) item.data).getCode();
            }
        }
    }

    /**
     * Restarts paging. The null anchor makes the next request fetch the first page, and the Idle
     * footer lets onScroll page again after an earlier TheEnd.
     */
    public void loadFirstPageAndScrollToTop(){
        ListViewUtils.smoothScrollListViewToTop(mListView);
        mLoadingFooter.setState(LoadingFooter.State.Idle);

        mPageAnchor = null;
        loadData();
    }

    /**
     * Requests the page at mPageAnchor using the request type that matches the manage type and
     * privilege. Task manage with a null or other privilege sends nothing.
     */
    private void loadData(){
        switch (mManageType) {
            case MANAGE_TYPE_MY_TASK:
                listMyTaskPostsByScene();
                break;
            case MANAGE_TYPE_TASK_MANAGE:
                if (mEntrancePrivilege != null) {
                    switch (mEntrancePrivilege) {
                        case TASK_ALL_LIST:
                            listTaskPostsByScene();
                            break;
                        case TASK_GUARANTEE_LIST:
                        case TASK_SEEK_HELP_LIST:
                            listMyTaskPostsByScene();
                            break;
                    }
                }
                break;
        }
    }

    /**
     * Captures the current filter and paging state. The real requests and generateApiKey all build
     * from this, so the cache key matches what was sent. A null privilege is sent as null.
     */
    private ListTaskPostsCommand generateCommand() {
        ListTaskPostsCommand cmd = new ListTaskPostsCommand();
        cmd.setTaskStatus(mTaskStatus);
        cmd.setTaskType(mTaskType);
        cmd.setSceneToken(SceneHelper.getToken());
        cmd.setPageAnchor(mPageAnchor);
        cmd.setOption(mOption.getCode());
        cmd.setCommunityId(mCommunityId);
        cmd.setEntrancePrivilege(mEntrancePrivilege == null ? null : mEntrancePrivilege.getCode());
        return cmd;
    }

    // id is a loader id
    private String generateApiKey(int id) {
        // Builds a request only to read its api key, which onCreateLoader uses to select cached
        // rows. An unmatched id returns the empty string.
        String apiKey = "";
        switch (id) {
            case LOADER_ID_ALL_TASK: {
                ListTaskPostsCommand command = generateCommand();
                ListTaskPostsBySceneRequest request = new ListTaskPostsBySceneRequest(getActivity(), command);
                apiKey = request.getApiKey();
            }
            break;
            case LOADER_ID_MY_TASK: {
                ListTaskPostsCommand command = generateCommand();
                ListMyTaskPostsBySceneRequest request = new ListMyTaskPostsBySceneRequest(getActivity(), command);
                apiKey = request.getApiKey();
            }
            break;
        }
        return apiKey;
    }

    private void listTaskPostsByScene() {
        ListTaskPostsCommand command = generateCommand();
        ListTaskPostsBySceneRequest request = new ListTaskPostsBySceneRequest(getActivity(), command);
        // This id is what onRestStateChanged, onRestError and onRestComplete check to tell the two
        // list requests apart.
        request.setId(REST_ID_LIST_TASK_POSTS);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    private void listMyTaskPostsByScene() {
        ListTaskPostsCommand command = generateCommand();
        ListMyTaskPostsBySceneRequest request = new ListMyTaskPostsBySceneRequest(getActivity(), command);
        request.setId(REST_ID_LIST_MY_TASK_POSTS);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    private void initListeners(){
        mListView.setOnItemClickListener(mOnItemClickListener);
        mListView.setOnScrollListener(mOnScrollListener);
        mUiSceneView.setOnRetryListener(this);
    }



    /**
     * Opens the detail screen for the tapped post, passing an empty string when there is no
     * privilege.
     */
    public OnMildItemClickListener mOnItemClickListener = new OnMildItemClickListener() {
        @Override
        public void onMildItemClick(AdapterView<?> l, View view, int position, long id) {
            // Null for the loading footer row, which is added without data, so tapping it does
            // nothing.
            Post postDTO = (Post) mListView.getItemAtPosition(position);
            if (postDTO == null) {
                return;
            }
            PostDetailActivity.actionActivity(getActivity(), postDTO.getPostDTO().getForumId(),
                    postDTO.getPostDTO().getId(), mOption.getCode(), mEntrancePrivilege == null ? "" : mEntrancePrivilege.getCode());
        }
    };

    /**
     * Loads the next page when a user scroll reaches the bottom of the list.
     */
    public AbsListView.OnScrollListener mOnScrollListener = new AbsListView.OnScrollListener() {

        // True from a touch scroll until the list goes idle. A fling leaves it unchanged, so a
        // finger-started fling can still trigger paging, while scrolls driven by code, such as
        // smoothScrollListViewToTop, cannot.
        public boolean isUserOperation;

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            switch (scrollState) {
                case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                    //停止滑动
                    isUserOperation = false;
                    break;
                case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                    //手指滑动
                    isUserOperation = true;
                    break;
                case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                    //滑翔(松开手指之后，就是靠惯性滑动)
                    break;
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            //过滤掉，非用户操作的滑动
            if (!isUserOperation) {
                return;
            }

            // Loading blocks duplicate page requests. TheEnd, set when the server reports no next
            // page, stops paging until the next first-page reset.
            if (mLoadingFooter.getState() == LoadingFooter.State.Loading
                    || mLoadingFooter.getState() == LoadingFooter.State.TheEnd) {
                return;
            }

            //当可视的Item数+第一个Item的下标=Item总数时，表示滚动到最底部。这里要根据需求来实现，并不一定是这个条件就能加载更多
            if (firstVisibleItem + visibleItemCount >= totalItemCount
                    && totalItemCount != 0
                    && totalItemCount != mListView.getHeaderViewsCount() + mListView.getFooterViewsCount()) {

                // Reached, for example, with firstVisibleItem 5 plus 6 visible against 11 total,
                // while the total is not just the one footer. The adapter check makes sure real
                // rows exist before the page at mPageAnchor is requested.
                if (mAdapter.getCount() > 0) {
                    //loading more.
                    loadData();
                }
            }
        }
    };

    public DataSetObserver mDataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            // Fires whenever the adapter's data changes, so every cursor swap updates the scene.
            if (mAdapter.getCount() == 0) {
                mUiSceneView.updateUIStatus(UiSceneView.UiScene.EMPTY);
            } else {
                mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_SUCCESS);
            }
        }

        @Override
        public void onInvalidated() {
            super.onInvalidated();
        }
    };

    @Override
    public void onFilterChanged(FilterView.FilterItem item) {
        // The "all" item has null data, which clears the type filter. Either way, the list
        // restarts from the first page.
        if (item != null && item.data != null) {
            mTaskType = ((OrganizationTaskType) item.data).getCode();
        } else {
            mTaskType = null;
        }
        loadFirstPageAndScrollToTop();
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // Only the two list request ids move the footer: Loading while running, Idle when done or
        // quit. onRestComplete may later set TheEnd.
        switch (state) {
            case RUNNING:
                if (request.getId() == REST_ID_LIST_MY_TASK_POSTS || request.getId() == REST_ID_LIST_TASK_POSTS) {
                    mLoadingFooter.setState(LoadingFooter.State.Loading);
                }
                break;
            case DONE:
            case QUIT:
                if (request.getId() == REST_ID_LIST_MY_TASK_POSTS || request.getId() == REST_ID_LIST_TASK_POSTS) {
                    mLoadingFooter.setState(LoadingFooter.State.Idle);
                }
                break;
        }
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String message) {
        // If rows are already shown, only the footer shows the error, the scene is hidden and
        // false is returned. With no rows, the full failure scene is shown and true is returned.
        if (request.getId() == REST_ID_LIST_MY_TASK_POSTS || request.getId() == REST_ID_LIST_TASK_POSTS) {
            mLoadingFooter.setState(LoadingFooter.State.Error);
            if (mAdapter.getCount() > 0) {
                mUiSceneView.hide();
                return false;
            }
            mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_FAILED);
            return true;
        }
        return false;
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // These defaults leave the footer Idle and the scene successful if the request id matches
        // neither case.
        boolean hasNext = true;
        boolean isEmpty = false;

        switch (request.getId()) {
            case REST_ID_LIST_MY_TASK_POSTS: {
                ListMyTaskPostsBySceneRequest restRequest = (ListMyTaskPostsBySceneRequest)request;
                hasNext = restRequest.isHasNext();
                // The next loadData reads this anchor; loadFirstPageAndScrollToTop sets it back to
                // null.
                mPageAnchor = restRequest.getNextPageAnchor();
                if (restRequest.isEmpty()) {
                    isEmpty = true;
                }
            }
            break;
            case REST_ID_LIST_TASK_POSTS: {
                ListTaskPostsBySceneRequest restRequest = (ListTaskPostsBySceneRequest)request;
                hasNext = restRequest.isHasNext();
                mPageAnchor = restRequest.getNextPageAnchor();
                if (restRequest.isEmpty()) {
                    isEmpty = true;
                }
            }
            break;
        }

        if (isEmpty) {
            // Drops the current rows right away, so an empty result does not leave an earlier
            // filter's posts on screen.
            mAdapter.changeCursor(null);
            mUiSceneView.updateUIStatus(UiSceneView.UiScene.EMPTY);
        } else {
            mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_SUCCESS);
        }

        // TheEnd makes onScroll stop requesting pages.
        mLoadingFooter.setState(hasNext ? LoadingFooter.State.Idle : LoadingFooter.State.TheEnd);

        return true;
    }

    @Override
    public void onDestroyView() {
        // Releases the voice player and the cache observer, both set up alongside this view.
        if(mPlayVoice != null){
            mPlayVoice.quit();
            mPlayVoice = null;
        }

        if(mObserver != null){
            mObserver.unregister();
            mObserver = null;
        }
        // Both resources are released and nulled before the base class tears down the view.
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onUiSceneRetry() {
        // Retry continues from the current mPageAnchor instead of resetting to the first page.
        loadData();
    }




    // ----------------------------------------------------------
    //
    //
    //          CACHE callbacks.
    //
    //
    // ----------------------------------------------------------



    @Override
    public void onContentDirty(Uri uri) {
        // content changed.
        getLoaderManager().restartLoader(mCurrentLoaderId, null, this);
    }

    /**
     * Both ids query the post cache for rows whose api_key equals the key of the matching request,
     * newest first by create_time. Any other id returns null.
     */
    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        switch (id) {
            case LOADER_ID_MY_TASK: {
                // select condition
                String selection = "api_key = '" + generateApiKey(LOADER_ID_MY_TASK) + "'";
                return new CursorLoader(getActivity(), CacheProvider.CacheUri.CONTENT_POST,
                        PostCache.PROJECTION, selection, null, "create_time DESC ");
            }
            case LOADER_ID_ALL_TASK: {
                // select condition
                String selection = "api_key = '" + generateApiKey(LOADER_ID_ALL_TASK) + "'";
                return new CursorLoader(getActivity(), CacheProvider.CacheUri.CONTENT_POST,
                        PostCache.PROJECTION, selection, null, "create_time DESC ");
            }
            default:
                break;
        }
        return null;
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        // Hands the loaded cursor to the adapter, which fires mDataSetObserver and so updates the
        // scene.
        switch (loader.getId()) {
            case LOADER_ID_MY_TASK: {
                mAdapter.changeCursor(cursor);
            }
            break;
            case LOADER_ID_ALL_TASK: {
                mAdapter.changeCursor(cursor);
            }
            break;
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        // Detaches the cursor so the adapter stops using it once the loader has reset.
        mAdapter.changeCursor(null);
    }
}
