/*
 * Lists either the user's own posted topics or their favorite topics, chosen by the action-type
 * argument. Rows reach the list through a CursorLoader on the CONTENT_POST cache URI, filtered by
 * the api key of the current mode's request. A ChangeNotifier restarts that loader whenever the
 * URI is reported dirty. REST requests are sent on start, on pull-to-refresh, on a NewPostEvent,
 * and when the list is scrolled to the end. Their callbacks here only update the page anchor, the
 * footer and the refresh spinner. The LoadingFooter state gates loadData, and PostHandler sends
 * adapter-triggered requests, progress changes and activity results back through this fragment.
 */
package com.taltevo.android.forum.fragment;

import android.content.DialogInterface;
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
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.cache.PostCache;
import com.taltevo.android.cache.observer.ChangeNotifier;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.events.forum.NewPostEvent;
import com.taltevo.android.forum.ForumHelper;
import com.taltevo.android.forum.Post;
import com.taltevo.android.forum.PostHandler;
import com.taltevo.android.forum.adapter.PostAdapter;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.rest.user.ListPostedTopicsRequest;
import com.taltevo.android.rest.user.ListTopicFavoriteRequest;
import com.taltevo.android.sdk.widget.LoadingFooter;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.support.audio.PlayVoice;
import com.taltevo.android.utils.ListViewUtils;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.user.ListPostResponse;
import com.taltevo.rest.user.ListPostedTopicByOwnerIdCommand;
import com.taltevo.rest.user.ListPostedTopicsRestResponse;
import com.taltevo.rest.user.ListTopicFavoriteRestResponse;
import com.taltevo.rest.user.ListUserFavoriteTopicCommand;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PostShotsFragment extends BaseFragment implements ChangeNotifier.ContentListener,
        LoaderManager.LoaderCallbacks<Cursor>, RestCallback,
        AdapterView.OnItemLongClickListener,
        AbsListView.OnScrollListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * This is the default mode. The constant name is used as it is spelled.
     */
    public static final int ACTIOIN_TYPE_MINE = 2;
    public static final int ACTION_TYPE_FAVORITE = 1;
    public int actionType = ACTIOIN_TYPE_MINE;
    public static final String KEY_ACTION_TYPE = "action_type";

    /**
     * These ids are stamped on outgoing requests so onRestComplete knows which response type to
     * cast to.
     */
    public static final int REST_ID_MINE = 1;
    public static final int REST_ID_FAVORITE = 2;
    /**
     * A static list shared by every instance. It holds the category ids excluded from both the
     * posted-topics and favorite commands, and the static block fills it once at class load.
     */
    public static List<Long> mExcludeCategories = new ArrayList<>();

    static {
        mExcludeCategories.add(1010L);
    }

    public ViewGroup mRoot;
    public SwipeRefreshLayout mSwipeRefreshLayout;
    public ListView listView;
    public LoadingFooter loadingFooter;
    public PostAdapter adapter;
    public PlayVoice playVoice;
    public ChangeNotifier observer;
    /**
     * Set by onScrollStateChanged. It is true only between a touch scroll and the next idle state.
     */
    public boolean isUserOperation;
    public PostHandler handler;
    /**
     * Holds at most one pending listener at a time. It is set by the handler's requestForResult
     * and used up in onActivityResult.
     */
    public RequestHandler.OnRequestForResultListener requestForResultListener;

    public UiProgress mProgress;

    /**
     * A null anchor means the next request is for the first page. onRestError also uses it to
     * decide whether to show the full-screen network error.
     */
    public Long mPageAnchor;


    public OnMildItemClickListener mOnMildItemClickListener = new OnMildItemClickListener() {
        @Override
        public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The footer was added with null data, so tapping it gives null here and does nothing.
            Post post = (Post) listView.getItemAtPosition(position);
            if (post == null) {
                return;
            }
            ForumHelper.gotoDetail(getActivity(), post.getPostDTO());
        }
    };

    /**
     * If the argument is missing, getInt gives 0, which matches neither mode. onCreateLoader then
     * returns null and loadData sends nothing.
     */
    public static PostShotsFragment newInstance(int actionType) {
        Bundle args = new Bundle();
        args.putInt(KEY_ACTION_TYPE, actionType);
        PostShotsFragment fragment = new PostShotsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void parseArgument() {
        actionType = getArguments().getInt(KEY_ACTION_TYPE);
    }

    private void prepare() {
        playVoice = TaltevoApp.getPlayVoice();
        // Requests started from adapter rows are run through this fragment's executeRequest.
        // Progress calls map to the base show/hide methods, and requestForResult starts the
        // activity from this fragment so the result comes back to onActivityResult. The cancel,
        // complete and error hooks do nothing.
        handler = new PostHandler(getActivity()) {
            @Override
            public void call(final Request request) {
                executeRequest(request);
            }

            @Override
            public void cancel(Request request) {
            }

            @Override
            public void onComplete(RestRequestBase restRequestBase, RestResponseBase restResponseBase) {

            }

            @Override
            public boolean onError(RestRequestBase restRequestBase, int i, String s) {
               return false;
            }

            @Override
            public void progressHide() {
                hideProgress();
            }

            @Override
            public void progressShow() {
                showProgress();
            }

            @Override
            public void requestForResult(RequestHandler.OnRequestForResultListener listener, Intent intent, int requestCode) {
                requestForResultListener = listener;
                startActivityForResult(intent, requestCode);
            }
        };
    }

    /**
     * The adapter fires this whenever its cursor changes, so the empty state is checked again
     * after every loader result.
     */
    public DataSetObserver dataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            emptyCheck();
        }

        @Override
        public void onInvalidated() {
            super.onInvalidated();
        }
    };

    /**
     * The check is skipped while finishing or while a request is loading, so the empty hint does
     * not flash during a fetch. With no rows, the list is hidden and the hint for the current mode
     * is shown. Otherwise the list is shown and the progress view is marked successful.
     */
    private void emptyCheck() {

        if ((isFinishing())) {
            return;
        }
        if (loadingFooter.getState() == LoadingFooter.State.Loading) {
            return;
        }

        if (adapter.getCount() == 0) {
            listView.setVisibility(View.GONE);
            adapter.changeCursor(null);

            switch (actionType) {
                case ACTION_TYPE_FAVORITE:
                    mProgress.loadingSuccessButEmpty(getString(R.string.favorite_empty_hint));
                    break;

                case ACTIOIN_TYPE_MINE:
                    mProgress.loadingSuccessButEmpty(getString(R.string.post_of_mine_empty_hint));
                    break;
            }
        } else {
            listView.setVisibility(View.VISIBLE);
            mProgress.loadingSuccess();
        }
    }

    /**
     * A request for the mode is built only to read its api key. That key is what the loader's
     * selection matches against in the cache. Any other mode gives a single space.
     */
    private String generateApiKey(int actionType) {
        String apiKey = " ";
        switch (actionType) {
            case ACTION_TYPE_FAVORITE:
                ListTopicFavoriteRequest listTopicFavoriteRequest = new ListTopicFavoriteRequest(getActivity(), getListUserFavoriteTopicCommand());
                apiKey = listTopicFavoriteRequest.getApiKey();
                break;
            case ACTIOIN_TYPE_MINE:
                ListPostedTopicsRequest listPostedTopicsRequest = new ListPostedTopicsRequest(getActivity(), getListPostedTopicByOwnerIdCommand());
                apiKey = listPostedTopicsRequest.getApiKey();
                break;
            default:
                break;
        }
        return apiKey;
    }

    private void initViews() {
        mRoot = (ViewGroup) findViewById(R.id.root);
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color_scheme);
        listView = (ListView) findViewById(R.id.list_shots);
        adapter = new PostAdapter(getActivity(), handler, listView);
        loadingFooter = new LoadingFooter(getActivity());
        listView.addFooterView(loadingFooter.getView());
        adapter.registerDataSetObserver(dataSetObserver);
        listView.setAdapter(adapter);
        // Loader id 0 is the one that onContentDirty restarts.
        getLoaderManager().initLoader(0, null, this);
        // Any earlier notifier is unregistered first, so only one listens if initViews runs again.
        if (observer != null) {
            observer.unregister();
        }
        observer = new ChangeNotifier(getActivity(), new Uri[]{CacheProvider.CacheUri.CONTENT_POST}, this)
                .register();
        // EventBus throws if the same subscriber registers twice, so it registers only when not
        // already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mProgress = new UiProgress(getContext(), null);
        mProgress.attach(mRoot, mSwipeRefreshLayout, View.GONE);
        // The progress view starts in the loading state. It changes when emptyCheck runs or when a
        // first-page error arrives.
        mProgress.loading();
        initListeners();
    }

    private void initListeners() {
        mSwipeRefreshLayout.setOnRefreshListener(this);
        listView.setOnItemClickListener(mOnMildItemClickListener);
        listView.setOnItemLongClickListener(this);
        listView.setOnScrollListener(this);
    }

    @Override
    public void onContentDirty(Uri uri) {
        // The URI is compared by identity with the same CONTENT_POST instance registered in
        // initViews. Once the fragment is finishing, no reload happens.
        if (uri == CacheProvider.CacheUri.CONTENT_POST
                && !(isFinishing())) {
            getLoaderManager().restartLoader(0, null, this);
        }
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        if (actionType == ACTION_TYPE_FAVORITE || actionType == ACTIOIN_TYPE_MINE) {
            // For example, an api key k gives the selection api_key = 'k', so only cached rows
            // stored under this mode's key are read.
            String selection = "api_key = '" + generateApiKey(actionType) + "'";
            return new CursorLoader(getActivity(), CacheProvider.CacheUri.CONTENT_POST, PostCache.PROJECTION,
                    selection, null, null);
        }
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_post_shots, container, false);
        parseArgument();
        return contentView;
    }

    @Override
    public void onDestroy() {
        // The voice player, the change notifier, the adapter observer and the EventBus
        // subscription are all released here.
        if (playVoice != null) {
            playVoice.quit();
            playVoice = null;
        }
        if (observer != null) {
            observer.unregister();
            observer = null;
        }
        if (adapter != null) {
            adapter.unregisterDataSetObserver(dataSetObserver);
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // Long press only acts in favorites mode. Returning false in the other mode leaves the
        // event unconsumed.
        if (actionType != ACTION_TYPE_FAVORITE) {
            return false;
        }
        showOperationMenu((Post) listView.getItemAtPosition(position));
        return true;
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        if (adapter != null) {
            adapter.changeCursor(null);
        }
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        // Swapping the cursor makes the adapter notify dataSetObserver, which runs emptyCheck.
        if (adapter != null) {
            adapter.changeCursor(cursor);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewPostEvent(NewPostEvent event) {
        loadFirstPageAndScrollToTop();
    }

    @Override
    public void onPause() {
        if (playVoice != null) {
            playVoice.stopPlay();
        }
        super.onPause();
    }

    @Override
    public void onRefresh() {
        loadFirstPageAndScrollToTop();
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // The footer first goes to TheEnd. Each known request id then sets it to Idle or TheEnd
        // from the anchor. The anchor changes only when the response body is not null; otherwise
        // it keeps its previous value.
        loadingFooter.setState(LoadingFooter.State.TheEnd);
        mSwipeRefreshLayout.setRefreshing(false);
        ListPostResponse listPostResponse;
        switch (request.getId()) {
            case REST_ID_MINE:
                listPostResponse = ((ListPostedTopicsRestResponse) response).getResponse();
                if (listPostResponse != null) {
                    // For example, if the response returns anchor 40, the footer goes to Idle and
                    // the next scroll-triggered command carries 40.
                    mPageAnchor = listPostResponse.getNextPageAnchor();
                }
                if (mPageAnchor == null) {
                    loadingFooter.setState(LoadingFooter.State.TheEnd);
                } else {
                    loadingFooter.setState(LoadingFooter.State.Idle);
                }
                // When the request reports empty, emptyCheck runs directly, in case no cursor
                // change follows to call it.
                if (((ListPostedTopicsRequest) request).isEmpty()) {
                    emptyCheck();
                }
                break;
            case REST_ID_FAVORITE:
                if (((ListTopicFavoriteRestResponse) response).getResponse() != null) {
                    mPageAnchor = ((ListTopicFavoriteRestResponse) response).getResponse().getNextPageAnchor();
                }
                if (mPageAnchor == null) {
                    loadingFooter.setState(LoadingFooter.State.TheEnd);
                } else {
                    loadingFooter.setState(LoadingFooter.State.Idle);
                }
                if (((ListTopicFavoriteRequest) request).isEmpty()) {
                    emptyCheck();
                }
                break;
            default:
                break;
        }

        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String restErrorMessage) {
        // loadData only runs while the footer is Idle, so the Error state blocks scroll paging.
        // The full-screen network error appears only when the failure happened on a first-page
        // load.
        loadingFooter.setState(LoadingFooter.State.Error);
        mSwipeRefreshLayout.setRefreshing(false);
        if (mPageAnchor == null) {
            mProgress.networkblocked(errorCode);
        }
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState restState) {
        switch (restState) {
            case RUNNING:
                // While a request runs, the footer is Loading, which blocks loadData and
                // emptyCheck.
                loadingFooter.setState(LoadingFooter.State.Loading);
                break;
            case DONE:
            case QUIT:
                loadingFooter.setState(LoadingFooter.State.Idle);
                mSwipeRefreshLayout.setRefreshing(false);
                break;
            default:
                break;
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (!isUserOperation) {
            return;
        }
        if (loadingFooter.getState() == LoadingFooter.State.Loading
                || loadingFooter.getState() == LoadingFooter.State.TheEnd) {
            return;
        }
        // This is the same end-of-list test as in onScroll above it. For example, 10 rows plus 1
        // footer gives a total of 11, and first 5 with 6 visible reaches 11, so the next page
        // loads.
        if (firstVisibleItem + visibleItemCount >= totalItemCount
                && totalItemCount != 0
                && totalItemCount != listView.getHeaderViewsCount() + listView.getFooterViewsCount()
                && adapter.getCount() > 0) {
            loadData();
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        switch (scrollState) {
            // A fling leaves isUserOperation unchanged, so a fling after a touch scroll can still
            // trigger paging.
            case SCROLL_STATE_FLING:
                break;

            case SCROLL_STATE_IDLE:
                isUserOperation = false;
                break;

            case SCROLL_STATE_TOUCH_SCROLL:
                isUserOperation = true;
                break;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // prepare must run first because PostAdapter is built with the handler. initViews creates
        // the footer and the progress view that the first load uses.
        prepare();
        initViews();
        initListeners();
        loadFirstPageAndScrollToTop();
    }

    private void showOperationMenu(final Post post) {
        // A null post, such as the footer row, shows no menu.
        if (post == null) {
            return;
        }
        new AlertDialog.Builder(getActivity()).setTitle(R.string.dialog_more)
                .setItems(new String[]{getString(R.string.menu_cancel_favorite)}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            // Index 0 is the only item, which is cancel favorite. The handler
                            // sends that request.
                            case 0:
                                handler.cancelFavorite(post);
                                break;
                        }
                    }
                }).create().show();
    }

    public void loadFirstPageAndScrollToTop() {
        ListViewUtils.smoothScrollListViewToTop(listView);
        // Forcing Idle and clearing the anchor lets a first-page load start even when paging had
        // reached TheEnd or Error.
        loadingFooter.setState(LoadingFooter.State.Idle);
        mPageAnchor = null;
        loadData();
    }

    private void loadData() {
        // Only the Idle state lets a request through. This stops overlapping page requests.
        if (loadingFooter.getState() != LoadingFooter.State.Idle) {
            return;
        }
        switch (actionType) {
            case ACTIOIN_TYPE_MINE:
                ListPostedTopicsRequest listPostedTopicsRequest = new ListPostedTopicsRequest(getActivity(), getListPostedTopicByOwnerIdCommand());
                listPostedTopicsRequest.setRestCallback(this);
                listPostedTopicsRequest.setId(REST_ID_MINE);
                executeRequest(listPostedTopicsRequest.call());
                break;

            case ACTION_TYPE_FAVORITE:
                ListTopicFavoriteRequest request = new ListTopicFavoriteRequest(getActivity(), getListUserFavoriteTopicCommand());
                request.setRestCallback(this);
                request.setId(REST_ID_FAVORITE);
                executeRequest(request.call());
                break;
        }

    }

    /**
     * The command reads mPageAnchor at build time, so the anchor must already hold the wanted page
     * when loadData builds it.
     */
    private ListPostedTopicByOwnerIdCommand getListPostedTopicByOwnerIdCommand() {
        ListPostedTopicByOwnerIdCommand cmd = new ListPostedTopicByOwnerIdCommand();
        cmd.setOwnerUid(LocalPreferences.getUid(getActivity()));
        cmd.setCommunityId(CommunityHelper.getCommunityId());
        cmd.setExcludeCategories(mExcludeCategories);
        cmd.setPageAnchor(mPageAnchor);
        return cmd;
    }

    private ListUserFavoriteTopicCommand getListUserFavoriteTopicCommand() {
        ListUserFavoriteTopicCommand cmd = new ListUserFavoriteTopicCommand();
        cmd.setCommunityId(CommunityHelper.getCommunityId());
        cmd.setExcludeCategories(mExcludeCategories);
        cmd.setPageAnchor(mPageAnchor);
        return cmd;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestForResultListener != null) {
            // The listener is cleared before it is called, so a new requestForResult made inside
            // the callback is not overwritten. Such results are not passed to super.
            RequestHandler.OnRequestForResultListener listener = requestForResultListener;
            requestForResultListener = null;
            listener.onActivityResult(requestCode, resultCode, data);
            return;
        }

        super.onActivityResult(requestCode, resultCode, data);
    }
}
