/*
 * Shows a paged list of task posts requested with the GRAB option, for a community and an optional
 * entrance privilege taken from the arguments. Server pages are requested through
 * ListGrabTaskTopicsRequest, but the rows on screen come from a CursorLoader over the cached post
 * table, filtered by the same request's api key. The loader restarts whenever ChangeNotifier
 * reports the post cache dirty. mPageAnchor holds the paging state: null asks for the first page,
 * and each completed response replaces it with the next anchor.
 */
package com.taltevo.android.vendor.modual.taskmanage.fragment;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.Nullable;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.cache.PostCache;
import com.taltevo.android.cache.observer.ChangeNotifier;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.forum.Post;
import com.taltevo.android.forum.PostHandler;
import com.taltevo.android.forum.activity.PostDetailActivity;
import com.taltevo.android.forum.adapter.PostAdapter;
import com.taltevo.android.rest.org.ListGrabTaskTopicsRequest;
import com.taltevo.android.scene.SceneHelper;
import com.taltevo.android.sdk.widget.LoadingFooter;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.support.audio.PlayVoice;
import com.taltevo.android.utils.ListViewUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.modual.taskmanage.Option;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.ui.organization.ListTaskPostsCommand;
import com.taltevo.rest.ui.privilege.EntrancePrivilege;

/**
 * 用于工单的grab操作
 */
public class TaskListForGrabFragment extends BaseFragment implements RestCallback, ChangeNotifier.ContentListener,
        LoaderManager.LoaderCallbacks<Cursor>, SwipeRefreshLayout.OnRefreshListener {
    public static final String KEY_COMMUNITY_ID = "community_id";
    public static final String KEY_ENTRANCE_PRIVILEGE = "entrance_privilege";
    /**
     * Loader ids and REST ids are separate id spaces, so both being 1 does not clash. The REST id
     * is what onRestComplete and generateApiKey switch on.
     */
    public static final int LOADER_ID_TASK_FOR_GRAB = 1;

    public static final int REST_ID_LIST_GRAB_TASK_POSTS = 1;

    public long mCommunityId;
    public EntrancePrivilege mEntrancePrivilege;
    /**
     * Fixed to GRAB. It goes into every request command and is passed to the detail screen on item
     * click.
     */
    public Option mOption = Option.GRAB;

    public SwipeRefreshLayout mSwipeRefreshLayout;
    public ListView mListView;
    public LoadingFooter mLoadingFooter;

    public PostHandler mPostHandler;
    public ChangeNotifier mNotifier;
    public PostAdapter mAdapter;

    public Long mPageAnchor;

    public PlayVoice mPlayVoice;

    public OnMildItemClickListener mOnItemClickListener = new OnMildItemClickListener() {

        @Override
        public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The loading footer was added without a data object, so tapping it yields null and
            // the click is ignored.
            Post post = (Post) mListView.getItemAtPosition(position);
            if (post == null) {
                return;
            }
            // Opens the post detail with forum id, post id, the GRAB option code and the privilege
            // code, or an empty string when no privilege was given.
            PostDetailActivity.actionActivity(getActivity(), post.getPostDTO().getForumId(), post.getPostDTO().getId(), mOption.getCode(), (mEntrancePrivilege == null ? "" : mEntrancePrivilege.getCode()));
        }
    };

    public AbsListView.OnScrollListener mOnScrollListener = new AbsListView.OnScrollListener() {
        // True only after a touch drag starts. A fling keeps the previous value and idle clears
        // it, so a fling that starts from a touch can still load more, while scrolls not begun by
        // touch, such as smoothScrollListViewToTop, cannot.
        boolean isUserOperation = false;

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            switch (scrollState) {
                case SCROLL_STATE_TOUCH_SCROLL:
                    isUserOperation = true;
                    break;
                case SCROLL_STATE_FLING:
                    break;
                case SCROLL_STATE_IDLE:
                    isUserOperation = false;
                    break;
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            if (!isUserOperation) {
                return;
            }
            // Skips while a page is in flight or after the server has reported there are no more
            // pages, which prevents duplicate or useless requests.
            if (mLoadingFooter.getState() == LoadingFooter.State.Loading
                    || mLoadingFooter.getState() == LoadingFooter.State.TheEnd) {
                return;
            }
            // Fires at the bottom of the list. For example, 20 posts plus 1 footer give
            // totalItemCount 21, and firstVisibleItem 14 with 7 visible gives 14+7>=21, so the
            // next page loads. The last two checks stop a list that holds only header and footer
            // rows, or an empty adapter, from triggering a load.
            if (firstVisibleItem + visibleItemCount >= totalItemCount
                    && totalItemCount != 0
                    && totalItemCount != mListView.getHeaderViewsCount() + mListView.getFooterViewsCount()
                    && mAdapter.getCount() > 0) {
                listGrabTaskTopics();
            }
        }
    };

    public static void actionActivity(Context context, Long communityId, String entrancePrivilege) {
        Bundle args = new Bundle();
        // A null community id becomes 0, which matches the default read back in parseArguments.
        args.putLong(KEY_COMMUNITY_ID, (communityId == null ? 0L : communityId));
        args.putString(KEY_ENTRANCE_PRIVILEGE, entrancePrivilege);
        FragmentLaunch.launch(context, TaskListForGrabFragment.class.getName(), args);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters here. Arguments feed the request command, and the PostHandler must exist
        // before initViews hands it to PostAdapter.
        parseArguments();
        initPostHandler();
        initViews();
        initData();
    }

    private void initData() {
        // Listens for changes to the post cache URI, and each change restarts the loader through
        // onContentDirty. onDestroyView unregisters it.
        mNotifier = new ChangeNotifier(getActivity(), CacheProvider.CacheUri.CONTENT_POST, this).register();
        // Started before the first request, so rows already cached under this api key are queried
        // right away.
        getLoaderManager().initLoader(LOADER_ID_TASK_FOR_GRAB, null, this);
        loadFirstPageAndScrollToTop();
    }

    private void initViews() {
        setTitle(R.string.task_manage_action_grab);
        mListView = (ListView) findViewById(R.id.listview);
        mLoadingFooter = new LoadingFooter(getActivity());
        // The footer's row counts in totalItemCount, which is why onScroll subtracts header and
        // footer counts.
        mListView.addFooterView(mLoadingFooter.getView());
        mAdapter = new PostAdapter(getActivity(), mPostHandler, mListView);
        mAdapter.noTargetDisplay(true);
        mListView.setAdapter(mAdapter);

        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color_scheme);

        initListener();
    }


    private void initListener() {
        mListView.setOnItemClickListener(mOnItemClickListener);
        mListView.setOnScrollListener(mOnScrollListener);
        mSwipeRefreshLayout.setOnRefreshListener(this);
    }

    private void initPostHandler() {
        mPlayVoice = TaltevoApp.getPlayVoice();
        // Routes post requests and progress display back through this fragment. onComplete, cancel
        // and requestForResult do nothing, and onError returns false.
        mPostHandler = new PostHandler(getActivity()) {

            @Override
            public void call(Request request) {
                TaskListForGrabFragment.this.executeRequest(request);
            }

            @Override
            public void progressShow() {
                TaskListForGrabFragment.this.showProgress();
            }

            @Override
            public void progressHide() {
                TaskListForGrabFragment.this.hideProgress();
            }

            @Override
            public void onComplete(RestRequestBase request, RestResponseBase response) {

            }

            @Override
            public boolean onError(RestRequestBase request, int httpCode, String errorDescription) {
                return false;
            }

            @Override
            public void cancel(Request request) {

            }

            @Override
            public void requestForResult(RequestHandler.OnRequestForResultListener onRequestListener, Intent targetIntent, int requestCode) {

            }
        };
    }

    private void parseArguments() {
        mCommunityId = getArguments().getLong(KEY_COMMUNITY_ID, 0L);
        String entrancePrivilege = getArguments().getString(KEY_ENTRANCE_PRIVILEGE);
        // A null or empty value leaves mEntrancePrivilege null. It then becomes an empty string
        // for the detail screen and null in the request command.
        if (!Utils.isNullString(entrancePrivilege)) {
            mEntrancePrivilege = EntrancePrivilege.fromCode(entrancePrivilege);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_task_list_for_grab, container, false);
    }

    /**
     * 加载第一页并滚动到顶部
     */
    public void loadFirstPageAndScrollToTop() {

        ListViewUtils.smoothScrollListViewToTop(mListView);
        // Resetting the footer to Idle keeps a previous TheEnd or Error state from blocking the
        // reload.
        mLoadingFooter.setState(LoadingFooter.State.Idle);
        // Clearing the anchor makes generateCommand request the first page.
        mPageAnchor = null;
        listGrabTaskTopics();
    }


    private void listGrabTaskTopics() {

        // The command is built from the current fields at call time, so the value of mPageAnchor
        // at this moment decides which page is fetched.
        ListGrabTaskTopicsRequest request = new ListGrabTaskTopicsRequest(getActivity(), generateCommand());
        request.setId(REST_ID_LIST_GRAB_TASK_POSTS);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * Builds a request from the same command only to read its api key, so the loader's selection
     * uses the key the list request reports. Unknown ids give an empty key.
     */
    private String generateApiKey(int key) {
        String apiKey = "";
        switch (key) {
            case REST_ID_LIST_GRAB_TASK_POSTS:
                ListTaskPostsCommand cmd = generateCommand();
                ListGrabTaskTopicsRequest request = new ListGrabTaskTopicsRequest(getActivity(), cmd);
                apiKey = request.getApiKey();
                break;
            default:
                break;
        }
        return apiKey;
    }

    private ListTaskPostsCommand generateCommand() {
        ListTaskPostsCommand cmd = new ListTaskPostsCommand();
        cmd.setSceneToken(SceneHelper.getToken());
        cmd.setPageAnchor(this.mPageAnchor);
        cmd.setOption(this.mOption.getCode());
        cmd.setCommunityId(this.mCommunityId);
        cmd.setEntrancePrivilege(mEntrancePrivilege == null ? null : mEntrancePrivilege.getCode());
        return cmd;
    }

    @Override
    public void onDestroyView() {
        // Stops the shared voice player and drops the reference. The notifier is unregistered so
        // cache changes no longer restart a loader for a destroyed view.
        if (null != mPlayVoice) {
            mPlayVoice.quit();
            mPlayVoice = null;
        }

        if (null != mNotifier) {
            mNotifier.unregister();
            mNotifier = null;
        }

        super.onDestroyView();
    }

    @Override
    public void onContentDirty(Uri uri) {
        // 通知更新
        getLoaderManager().restartLoader(LOADER_ID_TASK_FOR_GRAB, null, TaskListForGrabFragment.this);
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        switch (id) {
            case LOADER_ID_TASK_FOR_GRAB:
                // Selects only cached posts whose api_key equals this list's key, newest first by
                // create_time. Any other loader id gets null.
                String selection = "api_key = '" + generateApiKey(REST_ID_LIST_GRAB_TASK_POSTS) + "'";
                return new CursorLoader(getActivity(),
                        CacheProvider.CacheUri.CONTENT_POST, PostCache.PROJECTION, selection, null, "create_time DESC ");
            default:
                return null;
        }
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        // Hands the fresh cursor to the adapter. onLoaderReset passes null so the adapter lets go
        // of the cursor the loader is releasing.
        mAdapter.changeCursor(cursor);
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        mAdapter.changeCursor(null);
    }

    @Override
    public void onRefresh() {
        loadFirstPageAndScrollToTop();
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // Stops the pull-to-refresh spinner for any completed request.
        mSwipeRefreshLayout.setRefreshing(false);
        // These defaults leave the footer Idle for request ids other than the list request.
        boolean hasMore = true;
        boolean isEmpty = false;
        switch (request.getId()) {
            case REST_ID_LIST_GRAB_TASK_POSTS:
                ListGrabTaskTopicsRequest listGrabTaskTopicsRequest = (ListGrabTaskTopicsRequest) request;
                hasMore = listGrabTaskTopicsRequest.isHasNext();
                // Stores the anchor used by the next scroll-triggered page request.
                mPageAnchor = listGrabTaskTopicsRequest.getNextPageAnchor();
                isEmpty = listGrabTaskTopicsRequest.isEmpty();
                break;
            default:
                break;
        }

        // An empty response clears the adapter's cursor so no stale rows remain on screen.
        if (isEmpty) {
            mAdapter.changeCursor(null);
        }

        // TheEnd makes onScroll stop requesting further pages until a refresh resets the footer.
        mLoadingFooter.setState(hasMore ? LoadingFooter.State.Idle : LoadingFooter.State.TheEnd);
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorMessage) {
        mSwipeRefreshLayout.setRefreshing(false);
        // Error is neither Loading nor TheEnd, so a later touch scroll to the bottom retries the
        // request.
        mLoadingFooter.setState(LoadingFooter.State.Error);
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // RUNNING shows the footer spinner, which also blocks new scroll loads in onScroll. DONE
        // and QUIT stop the refresh spinner and return the footer to Idle.
        switch (state) {
            case RUNNING:
                mLoadingFooter.setState(LoadingFooter.State.Loading);
                break;
            case DONE:
            case QUIT:
                mSwipeRefreshLayout.setRefreshing(false);
                mLoadingFooter.setState(LoadingFooter.State.Idle);
                break;
            default:
                break;
        }
    }

}
