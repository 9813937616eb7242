/*
 * Shows a paged, filterable list of forum posts, either as a main-screen tab with its own toolbar
 * or as a standalone screen. At view creation it reads the arguments and builds the toolbar, views
 * and listeners. It binds a post adapter to a cursor loader over cached posts, keyed by the api
 * key of the current query. It then asks the server for publishing service types and for the
 * user's related projects, and the project answer in turn triggers the topic query filter request.
 * The chosen filter (mCurrentItem), project, post type and tag are merged into one request URL;
 * each response advances mPageAnchor and mHasNext, and the LoadingFooter state gates further
 * loads. Address, community, cache, event-bus and network callbacks reset or reload the list.
 */
package com.taltevo.android.vendor.main.fragment;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.DataSetObserver;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.taltevo.android.R;
import com.taltevo.android.access.Access;
import com.taltevo.android.access.AccessController;
import com.taltevo.android.annotation.Router;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.cache.PostCache;
import com.taltevo.android.cache.TopicQueryFilterCache;
import com.taltevo.android.cache.observer.ChangeNotifier;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.events.forum.NewPostEvent;
import com.taltevo.android.forum.ForumConstant;
import com.taltevo.android.forum.ForumHelper;
import com.taltevo.android.forum.InformationType;
import com.taltevo.android.forum.Post;
import com.taltevo.android.forum.PostCategory;
import com.taltevo.android.forum.PostHandler;
import com.taltevo.android.forum.activity.NewTopicActivity;
import com.taltevo.android.forum.activity.PostEditorActivity;
import com.taltevo.android.forum.adapter.PostAdapter;
import com.taltevo.android.forum.utils.ForumUtils;
import com.taltevo.android.forum.widget.ForumFilterView;
import com.taltevo.android.modual.activity.activity.AddActivityActivity;
import com.taltevo.android.modual.address.standard.AddressHelper;
import com.taltevo.android.modual.address.standard.AddressModel;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.modual.address.standard.CommunityModel;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.rest.forum.ListFilterTopicsRequest;
import com.taltevo.android.rest.forum.ListForumServiceTypesRequest;
import com.taltevo.android.rest.hottag.ListHotTagRequest;
import com.taltevo.android.rest.module.ListUserRelatedCategoryProjectByModuleIdRequest;
import com.taltevo.android.rest.scope.GetTopicQueryFiltersRequest;
import com.taltevo.android.scene.SceneHelper;
import com.taltevo.android.sdk.widget.LoadingFooter;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.blurry.BlurUtil;
import com.taltevo.android.sdk.widget.dialog.BottomDialogItem;
import com.taltevo.android.sdk.widget.dialog.BottomTagDialog;
import com.taltevo.android.sdk.widget.dialog.BottomUiDialog;
import com.taltevo.android.sdk.widget.floatingactionbutton.FloatingActionButton;
import com.taltevo.android.sdk.widget.floatingactionbutton.FloatingActionMenu;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.support.audio.PlayVoice;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.utils.ListViewUtils;
import com.taltevo.android.utils.NetHelper;
import com.taltevo.android.utils.ToolBarUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.main.MainActivity;
import com.taltevo.android.vendor.main.MessageAlterProvider;
import com.taltevo.android.vendor.main.fragment.adapter.InformationAdapter;
import com.taltevo.android.vendor.main.view.InfoFlowHelper;
import com.taltevo.android.vendor.modual.search.SearchActivity;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.acl.ListUserRelatedProjectByMenuIdRestResponse;
import com.taltevo.rest.acl.ProjectDTO;
import com.taltevo.rest.approval.TrueOrFalseFlag;
import com.taltevo.rest.forum.CheckForumModuleAppAdminRestResponse;
import com.taltevo.rest.forum.ForumModuleType;
import com.taltevo.rest.forum.ForumServiceType;
import com.taltevo.rest.forum.ForumServiceTypeDTO;
import com.taltevo.rest.forum.ListForumServiceTypesCommand;
import com.taltevo.rest.forum.ListForumServiceTypesResponse;
import com.taltevo.rest.forum.ListForumServiceTypesRestResponse;
import com.taltevo.rest.hotTag.HotTagServiceType;
import com.taltevo.rest.hotTag.ListHotTagCommand;
import com.taltevo.rest.hotTag.ListHotTagRestResponse;
import com.taltevo.rest.hotTag.TagDTO;
import com.taltevo.rest.module.ListUserRelatedProjectByModuleCommand;
import com.taltevo.rest.ui.forum.ForumGetTopicQueryFiltersRestResponse;
import com.taltevo.rest.ui.forum.GetTopicQueryFilterCommand;
import com.taltevo.rest.ui.forum.TopicFilterDTO;
import com.taltevo.rest.ui.user.ActivityLocationScope;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *
 *  <ul>bundle需要的参数有:
 *  <li>displayName:string  显示名称</li>
 *  <li>key_forum_entry_id:long  topic category id</li>
 *  <li>key_tag:string 喜欢的帖子</li>
 *  <li>key_index:boolean 是否是首页显示activity</li>
 *  </ul>
 */
@Router(value = {"post/index"}, longParams = {"appId", "forumEntryId", "moduleId"}, booleanParams = {"key_index"})
public class InfoFlowFragment extends BaseFragment implements
        RestCallback,
        ChangeNotifier.ContentListener,
        AddressHelper.OnAddressChangedListener,
        CommunityHelper.OnCommunityChangedListener,
        AbsListView.OnScrollListener,
        LoaderManager.LoaderCallbacks<Cursor>,
        SwipeRefreshLayout.OnRefreshListener,
        StandardMainFragment.OnCurrentPageListener,
        InfoFlowHelper.OnItemClickListener,
        InformationAdapter.OnItemClickListener{
    // Argument keys read by parseArguments; KEY_INDEX defaults to true when absent, so only an
    // explicit false turns the fragment's own toolbar mode off.
    public static final String KEY_TAG = "key_tag";
    public static final String KEY_INDEX = "key_index";
    /**
     * 资讯area id 资讯模块的区分
     */
    public static final String KEY_FORUM_ENTRY_ID = "key_forum_entry_id";

    public static final String TAG = InfoFlowFragment.class.getSimpleName();

    /**
     * 以下变量是消息、Loader及request请求的id编号
     */
    public static final int MSG_REFRESH_ADDRESS_HINT = 0;
    // MSG_NEW_HINT, REST_LOAD_FILTERS_POSTS and LOADER_ID_POSTS all equal 1 but live in separate
    // id spaces (Handler message what, REST request id, loader id), so they never collide;
    // getDefaultScope and onRestError use the literal 1 for the loader and the post request.
    public static final int MSG_NEW_HINT = 1;
    public static final int REST_LOAD_FILTERS_POSTS = 1;
    public static final int LOADER_ID_POSTS = 1;
    public static final int REST_LIST_FORUM_SERVICE_TYPES = 2;
    public static final int REST_GET_TOPIC_QUERY_FILTERS = 3;
    public static final int REST_CHECK_ADMIN = 4;
    public static final int LIST_USER_RELATED_CATEGORY_PROJECT_BY_MODULE_ID_REQUEST_ID = 5;
    // Must stay distinct from the other request ids, since onRestComplete dispatches on the
    // request id alone.
    public static final int LIST_HOT_TAG_REQUEST_ID = 1000;
    // True when the fragment shows its own toolbar (set from KEY_INDEX); false hands the title to
    // the host through setTitle and skips the toolbar setup.
    public boolean mIndex = false; // 首页显示我发现
    // Position of this fragment among the main fragment's pages, filled by initViews only in index
    // mode under MainActivity; stays -1 otherwise.
    public int mIndexTabPosition = -1; // 主页显示切换
    public ListView mListView;
    public RecyclerView mRvTag;
    // Hot tags from the last LIST_HOT_TAG_REQUEST_ID response; both the tag dialog and the tag
    // strip click handler read from this list, so strip positions map directly onto it.
    public List<TagDTO> mTotTags; // 标签
    public InformationAdapter mInformationAdapter;
    public PostAdapter mAdapter;
    public View emptyView;
    // Paging cursor sent with each post request; null means the first page. Every reset path
    // (refresh, onRefreshTag, resetPost, loadFirstPageAndScrollToTop) nulls it before loading, and
    // onRestComplete replaces it with the anchor the server returned.
    public Long mPageAnchor = null;
    // Copied from each post response; when false the footer goes to TheEnd, which blocks both
    // scroll-triggered loads and loadData until a reset sets the footer back to Idle.
    public boolean mHasNext = true;
    public LoadingFooter mLoadingFooter;
    // posts list item operator
    public PlayVoice mPlayVoice;
    public PostHandler mPostHandler;
    // Callback of the PostHandler action that started an activity for result; onActivityResult
    // hands the result to it once and clears it.
    public RequestHandler.OnRequestForResultListener mRequestForResultListener;
    // True between the RUNNING state and the end of a post request; emptyCheck stays silent while
    // it is set, so the empty view does not flash before results arrive.
    public boolean isRequestRunning;
    public FloatingActionMenu mFloatingActionsMenu; // 悬浮按钮
    public Toolbar mToolbar;
    public InfoFlowHelper mTabs;
    public String mDisplayName;
    public ChangeNotifier mObserver;

    public int mPreviousVisibleItem;

    public SwipeRefreshLayout mSwipeRefreshLayout;
    public BottomTagDialog mBottomTagDialog;
    public BottomUiDialog mSocpeDialog;
    public BottomUiDialog mCategoryDialog;

    // Delay in milliseconds, used both to merge bursts of badge updates into one and to let the
    // scroll to top start before a tap-triggered refresh.
    public static final int DELAY_MSG = 200; // 消息延时(毫秒)

    // 过滤条件辅助
    public ForumFilterView forumFilterView;
    // Currently applied topic filter whose actionUrl is the base of every post request. While it
    // is null, loadData sends nothing and only updates the empty view; address and community
    // changes null it until new filters arrive.
    public TopicFilterDTO mCurrentItem; // 当前查询条件的对象

    // 悬浮按钮加渐变阴影
    public FrameLayout mFltPopup;
    public FrameLayout mFltRoot;
    public ImageView mIvPopup;
    // 是否为管理员
    public boolean isAdmin;
    // 小区列表
    public List<ProjectDTO> mProjectDTOs;
    // 当前选中的小区;
    public ProjectDTO mProjectDTO;
    // 标签
    public String mTag;
    // Selected post type; type 0 adds no categoryId parameter to the request.
    public InformationType mCurrentInformationType; // 最新的

    // Router arguments, 0 when absent. appId is only sent to the project request when non-zero,
    // moduleId is always sent.
    public long mAppId;// appId
    public long mModuleId;// moduleId
    public long mForumEntryId;
    // Children of the first non-leaf filter found by getDefaultScope, used to pick a fallback
    // filter when none is flagged as default.
    public List<TopicFilterDTO> parkGroup = new ArrayList<>();
    // Post types offered by the tabs and the category dialog; their positions must match the tab
    // positions and categoryResourceId, which initData keeps by building four entries in the same
    // order.
    public List<InformationType> informationTypes = new ArrayList<>();

    // 列表滑动
    public float firstY = 0;
    public float scaledTouchSlop;

    // Index-mode instance, so the fragment shows its own toolbar.
    public static InfoFlowFragment newInstance() {
        return newInstance(true);
    }

    /**
     * visiable显示为activity
     */
    public static InfoFlowFragment newInstance(boolean visiable) {
        InfoFlowFragment fragment = new InfoFlowFragment();
        Bundle args = new Bundle();
        args.putBoolean(InfoFlowFragment.KEY_INDEX, visiable);
        fragment.setArguments(args);
        return fragment;
    }

    // Uses the caller's bundle as is, for example router arguments carrying appId, forumEntryId,
    // moduleId and key_index.
    public static InfoFlowFragment newInstance(Bundle bundle) {
        InfoFlowFragment fragment = new InfoFlowFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Arguments are parsed before inflation so mIndex and the ids are ready for the setup
        // chain in onViewCreated.
        parseArguments();
        mView = inflater.inflate(R.layout.fragment_info_flow, container, false);
        return mView;
    }

    public View mView;

    // Setup order matters: the post handler must exist before initData builds the PostAdapter with
    // it, the toolbar must be found before initViews sets its title and menu, and views must be
    // bound before the listener and data setup use forumFilterView, mListView and mTabs.
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initPostHandler();
        initToolbar();
        initViews();
        initListeners();
        initData();

        // Service types decide the floating publish menu; the answer is handled in onRestComplete.
        listForumServiceTypesReq();
    }

    // Only in index mode does the fragment show its own toolbar and hide the host action bar.
    @SuppressLint("RestrictedApi")
    private void initToolbar() {
        mToolbar = (Toolbar) findViewById(R.id.toolbar);

        if (mIndex) {

            // 4.4版本以上
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // Under MainActivity the content is pushed down by the status bar height; in other
                // hosts the top padding is set to 0.
                getView().setPadding(0, getActivity() instanceof MainActivity ? DensityUtils.getStatusBarHeight(getActivity()) : 0, 0, 0);
            }

            // 标题
            mToolbar.setVisibility(View.VISIBLE);
            if (getActivity() instanceof MainActivity) {
                mToolbar.inflateMenu(R.menu.menu_main_information);
            }
            mToolbar.setOnMenuItemClickListener(mOnMenuItemClickListener);
            mToolbar.setOnClickListener(mMildClickListener);
            getSupportActionBar().hide();
            // Outside MainActivity no menu is inflated and the toolbar gets a back arrow that
            // finishes the host activity.
            if(!(getActivity() instanceof MainActivity)){
                mToolbar.setNavigationIcon(ToolBarUtils.getNavigationBackDrawable(getContext(), R.color.sdk_color_black_light,R.drawable.ic_ab_back_mtrl_am_alpha));
                mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getActivity().finish();
                    }
                });
            }
        }
    }

    // Reads both the bundle keys and the router's long params; a present "forumEntryId" overrides
    // key_forum_entry_id, e.g. key_forum_entry_id=3 plus forumEntryId=7 leaves mForumEntryId at 7.
    private void parseArguments() {
        Bundle bundle = getArguments();
        mIndex = bundle.getBoolean(KEY_INDEX, true);
        mDisplayName = bundle.getString("displayName");
        mTag = bundle.getString(KEY_TAG);
        mForumEntryId = bundle.getLong(KEY_FORUM_ENTRY_ID);
        if (bundle.containsKey("forumEntryId")) {
            mForumEntryId = bundle.getLong("forumEntryId");
        }
        if (bundle.containsKey("appId")) {
            mAppId = bundle.getLong("appId");
        }
        if (bundle.containsKey("moduleId")) {
            mModuleId = bundle.getLong("moduleId");
        }
    }

    // Connects the adapter's PostHandler to this fragment: requests it issues run through the
    // fragment's executeRequest, and activities it starts for a result go through
    // startActivityForResult so the result returns to onActivityResult. The progress, cancel and
    // completion hooks do nothing, and onError returns false.
    private void initPostHandler() {
        mPlayVoice = TaltevoApp.getPlayVoice();
        mPostHandler = new PostHandler(getActivity()) {
            @Override
            public void call(Request request) {
                InfoFlowFragment.this.executeRequest(request);
            }

            @Override
            public void requestForResult(RequestHandler.OnRequestForResultListener listener, Intent intent, int requestCode) {
                // The listener is stored before the activity starts, because onActivityResult
                // looks it up when the result comes back.
                mRequestForResultListener = listener;
                InfoFlowFragment.this.startActivityForResult(intent, requestCode);
            }

            @Override
            public void progressShow() {

            }

            @Override
            public void progressHide() {

            }

            @Override
            public boolean onError(RestRequestBase request, int errorCode, String errorDescription) {
                return false;
            }

            @Override
            public void onComplete(RestRequestBase request, RestResponseBase response) {
                request.getId();
            }

            @Override
            public void cancel(Request request) {

            }
        };
    }

    // Binds the post adapter to the list and starts the cache observer and the posts loader. It
    // registers for EventBus and applies any cached topic filters at once, then refreshes them
    // from the server through the project list request. It finishes by filling the four post type
    // tabs and selecting the first one.
    private void initData() {
        mAdapter = new PostAdapter(getActivity(), mPostHandler, mListView);
        mAdapter.noTargetDisplay(false);
        // Every adapter change runs emptyCheck, which toggles the empty view.
        mAdapter.registerDataSetObserver(mDataSetObserver);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(mOnMildItemClickListener);
        mListView.setOnScrollListener(this);

        mTabs.setOnItemClickListener(InfoFlowFragment.this);// 设置点击监听

        // Watches group, post and message snapshot content; onContentDirty reacts to each.
        mObserver = new ChangeNotifier(getActivity(), new Uri[]{CacheProvider.CacheUri.CONTENT_NGROUP, CacheProvider.CacheUri.CONTENT_POST, CacheProvider.CacheUri.MESSAGE_SNAPSHOT}, this).register();

        // The loader's query depends on mCurrentItem through generateApiKey, so it is restarted
        // whenever the filter changes.
        getLoaderManager().initLoader(LOADER_ID_POSTS, null, this);

        EventBus.getDefault().register(this);

        // Cached filters for the current scene token let stored posts show before the network
        // answers.
        getDefaultScope(TopicQueryFilterCache.get(getActivity(), SceneHelper.getToken()));
        listUserRelatedCategoryProjectByModuleId();

        // Type ids are sent as categoryId by createRequest; the first entry has type 0 and adds no
        // parameter.
        informationTypes.clear();
        informationTypes.add(new InformationType(0L, "全部帖子"));
        informationTypes.add(new InformationType(1001L, getString(R.string.menu_new_topic)));
        informationTypes.add(new InformationType(1010L, getString(R.string.menu_new_activity)));
        informationTypes.add(new InformationType(1011L, getString(R.string.menu_new_vote)));
        mCurrentInformationType = informationTypes.get(0);
        mTabs.setList(informationTypes);
    }

    // Requests the projects related to the user for this module. The answer sets mProjectDTOs and
    // isAdmin and then calls getTopicQueryFilters, so this call starts the whole filter chain.
    public void listUserRelatedCategoryProjectByModuleId() {
        ListUserRelatedProjectByModuleCommand cmd = new ListUserRelatedProjectByModuleCommand();
        cmd.setOwnerType("EhOrganizations");// 拿组织id.圈
        cmd.setOwnerId(WorkbenchHelper.getOrgId());
        cmd.setOrganizationId(WorkbenchHelper.getOrgId());
        if (mAppId != 0)
            cmd.setAppId(mAppId);// 非必填
        cmd.setUserId(LocalPreferences.getUid(getContext()));
        cmd.setModuleId(mModuleId);// 动态的moduleId

        ListUserRelatedCategoryProjectByModuleIdRequest request = new ListUserRelatedCategoryProjectByModuleIdRequest(getContext(), cmd);
        request.setRestCallback(this);
        request.setId(LIST_USER_RELATED_CATEGORY_PROJECT_BY_MODULE_ID_REQUEST_ID);
        // Queued through RestRequestManager with this fragment as owner; the result returns to
        // onRestComplete under LIST_USER_RELATED_CATEGORY_PROJECT_BY_MODULE_ID_REQUEST_ID.
        RestRequestManager.addRequest(request.call(), this);
    }

    // Registers for community and address changes, which onDestroyView undoes. In index mode under
    // MainActivity it also registers for tab reselection from the main fragment, which calls
    // onCurrentPageClick. The three filter bars share mMildClickListener, which dispatches by view
    // id.
    private void initListeners() {
        CommunityHelper.addOnCommunityChangedListener(this);
        AddressHelper.addAddressListener(this);
        if (mIndex) {
            if (getActivity() instanceof MainActivity) {
                StandardMainFragment mainFragment = ((MainActivity) getActivity()).getMainFragment();
                if (mainFragment != null) {
                    mainFragment.registOnCurrentPageListener(this, this);
                } else {
                    ELog.e(TAG, "getActivity.getMainFragment null");
                }
            }
        }

        forumFilterView.setLayoutScopeFilterClickListener(mMildClickListener);
        forumFilterView.setLayoutCategoryFilterClickListener(mMildClickListener);
        forumFilterView.setLayoutTagFilterClickListener(mMildClickListener);
    }

    /**
     * 生成当前查询条件对应的缓存apiKey
     */
    private String generateApiKey(int requestId) {
        // With no filter it returns an empty key. Otherwise it builds the same request that
        // loadData would send, so the loader selects the cached rows stored under that request's
        // api key.
        if (mCurrentItem == null)
            return "";
        if (requestId == REST_LOAD_FILTERS_POSTS) {
            ListFilterTopicsRequest request = createRequest();
            return request.getApiKey();
        }

        return "";
    }

    /**
     * 根据当前查询条件、项目、帖子类型和标签拼出帖子列表请求
     */
    private ListFilterTopicsRequest createRequest() {
        // Builds the post URL from the filter's actionUrl plus the chosen project, type, entry and
        // tag, then rebuilds its query part.
        String actionUrl = mCurrentItem.getActionUrl();
        // 替换为当前选中项目的communityId
        if (mProjectDTO != null && mProjectDTO.getProjectId() != null && actionUrl.contains("communityId")) {
            // Replaces the communityId parameter in place. Example: "list?communityId=5&size=20"
            // with project 9 gives start at "communityId" and end at the next "&", so the result
            // is "list?communityId=9&size=20". When no "&" follows, the replacement runs to the
            // end of the string.
            int start = actionUrl.indexOf("communityId");
            int end = actionUrl.indexOf("&", start);
            if (end < 0) {
                end = actionUrl.length();
            }
            actionUrl = actionUrl.substring(0, start) + "communityId=" + mProjectDTO.getProjectId()
                    + actionUrl.substring(end, actionUrl.length());
        }
        // Extra parameters are appended with "&", so actionUrl is expected to already have a query
        // part.
        if (mCurrentInformationType != null && mCurrentInformationType.getType() != 0L) {
            actionUrl = actionUrl + "&categoryId=" + mCurrentInformationType.getType();
        }
        if (mForumEntryId != 0L) {
            actionUrl = actionUrl + "&forumEntryId=" + mForumEntryId;
        }
        // The tag is URL-encoded here; the rebuild below leaves values untouched, so it is encoded
        // exactly once.
        if (!TextUtils.isEmpty(mTag)) {
            try {
                actionUrl = actionUrl + "&tag=" + URLEncoder.encode(mTag, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        // Rebuilds the URL as path + "?" + key=value& pairs taken from a HashMap. Parameter order
        // therefore follows the map, not the original URL, and a repeated key keeps only its last
        // value. Keys are encoded here; values are kept in the form they already had.
        StringBuilder builder = new StringBuilder();
        builder.append(getUrlPath(actionUrl));
        builder.append("?");
        try {
            for (Map.Entry<String, String> entry : getParamsMap(actionUrl).entrySet()) {
                builder.append(URLEncoder.encode(entry.getKey(), "UTF-8"));
                builder.append("=");
                builder.append(entry.getValue());
                builder.append("&");
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // The last character is the trailing "&" from the loop, or the "?" when there were no
        // parameters, and the substring drops it.
        String url = builder.toString();
        // A null mPageAnchor asks for the first page.
        ListFilterTopicsRequest request = new ListFilterTopicsRequest(getActivity(), url.substring(0, url.length() - 1), mPageAnchor);
        request.setId(REST_LOAD_FILTERS_POSTS);
        request.setRestCallback(this);
        return request;
    }

    // Lets the user pick a project; does nothing until the project list answer has arrived.
    private void onClickSocpeFilter() {
        if (CollectionUtils.isEmpty(mProjectDTOs)) {
            return;
        }
        // Built once per project list and reused. The first entry is marked selected only at
        // creation.
        if (mSocpeDialog == null) {
            ArrayList<BottomDialogItem> items = new ArrayList<>();
            for (int i = 0; i < mProjectDTOs.size(); i++) {
                ProjectDTO itemScope = mProjectDTOs.get(i);
                // Dialog ids are list index + 1, so onClick maps back with id - 1.
                BottomDialogItem item = new BottomDialogItem(i + 1, itemScope.getProjectName());
                item.setSelect(i == 0);
                items.add(item);
            }

            mSocpeDialog = new BottomUiDialog(getContext(), items);
            mSocpeDialog.setMessage("切换项目");
            mSocpeDialog.setOnBottomDialogClickListener(
                    new BottomUiDialog.OnBottomDialogClickListener() {
                        @Override
                        public void onClick(BottomDialogItem item) {
                            int id = item.getId();
                            // 获取到对应的项目
                            mProjectDTO = mProjectDTOs.get(id - 1);
                            forumFilterView.setScopeName(mProjectDTO.getProjectName());
                            // Choosing a project keeps the current filter but reloads from the
                            // first page with a progress dialog; createRequest writes the new
                            // project id into communityId.
                            refresh(mCurrentItem, true);
                        }

                        @Override
                        public void onCancel() {
                        }
                    });
        }
        mSocpeDialog.show();
    }

    // Lets the user pick a post type; the dialog is built once from informationTypes, with the
    // icon from categoryResourceId at the same index.
    private void onClickCategoryFilter() {
        if (CollectionUtils.isEmpty(informationTypes)) {
            return;
        }
        if (mCategoryDialog == null) {
            ArrayList<BottomDialogItem> items = new ArrayList<>();
            for (int i = 0; i < informationTypes.size(); i++) {
                InformationType itemScope = informationTypes.get(i);
                BottomDialogItem item = new BottomDialogItem(i + 1, itemScope.getTitle());
                item.setImgResourceId(categoryResourceId[i]);
                item.setSelect(i == 0);
                items.add(item);
            }

            mCategoryDialog = new BottomUiDialog(getContext(), items);
            mCategoryDialog.setMessage("帖子类型");
            mCategoryDialog.setOnBottomDialogClickListener(new BottomUiDialog.OnBottomDialogClickListener() {
                @Override
                public void onClick(BottomDialogItem item) {
                    int id = item.getId();
                    InformationType informationType = informationTypes.get(id - 1);
                    forumFilterView.setCategoryName(informationType.getTitle());
                    forumFilterView.setTagName("全部标签");
                    // Dropping the tag dialog makes onClickTagFilter rebuild it from the hot tags
                    // of the new type.
                    mBottomTagDialog = null;
                    // 刷新数据
                    onRefreshTag("", informationType);// 刷新数据
                    String tagType = getTagType(informationType.getTitle());
                    // 请求标签
                    listHotTag(tagType);
                    // The tag bar is hidden when getTagType does not recognise the type title.
                    forumFilterView.getTvTag().setVisibility(Utils.isNullString(tagType) ? View.GONE : View.VISIBLE);
                }
                @Override
                public void onCancel() {
                }
            });
        }
        mCategoryDialog.show();
    }

    // Icons for the category dialog, indexed like informationTypes (all, topic, activity, vote).
    public int[] categoryResourceId = {R.drawable.forum_type_all_icon, R.drawable.forum_type_topic_icon, R.drawable.forum_type_activity_icon, R.drawable.forum_type_vote_icon};
    // Builds the tag dialog from the current hot tags, with a leading "全部标签" entry; does nothing
    // while no tags are loaded.
    private void onClickTagFilter() {
        if (CollectionUtils.isEmpty(mTotTags)) {
            return;
        }
        if (mBottomTagDialog == null) {
            List<TagDTO> tags = new ArrayList<>();
            TagDTO all = new TagDTO();
            all.setName("全部标签");
            tags.add(all);
            tags.addAll(mTotTags);
            mBottomTagDialog = new BottomTagDialog(getContext(), tags, forumFilterView.getWidth());
            mBottomTagDialog.setMessage("全部标签");
            mBottomTagDialog.setOnBottomDialogClickListener(
                    new BottomTagDialog.OnBottomDialogClickListener() {
                        @Override
                        public void onClick(TagDTO item) {
                            String tag = item.getName();
                            // Picking the leading entry clears the tag, so createRequest adds no
                            // tag parameter.
                            tag = item.getName().equals("全部标签") ? "" : tag;
                            forumFilterView.setTagName(item.getName());
                            // 用户标签搜索
                            onRefreshTag(tag, null);// 刷新数据
                        }
                    });
        }
        mBottomTagDialog.show();
    }

    /**
     * 根据帖子类型标题返回热门标签的服务类型，未匹配时返回空串
     *
     * @param qTitle
     */
    private String getTagType(String qTitle) {
        // Maps a post type title to a hot tag service type code. Titles other than the three
        // matched ones, null and empty ones included, give "".
        if (Utils.isNullString(qTitle)) {
            return "";
        }
        String tagType = "";
        if (qTitle.equals("话题")) {
            tagType = HotTagServiceType.TOPIC.getCode();
        } else if (qTitle.equals("活动")) {
            tagType = HotTagServiceType.ACTIVITY.getCode();
        } else if (qTitle.equals("投票")) {
            tagType = HotTagServiceType.POLL.getCode();
        }
        return tagType;
    }

    // Applies a tag and, optionally, a new post type, then reloads from the first page. A null
    // type keeps mCurrentInformationType, which is what the hot tag chips and the tag dialog rely
    // on.
    private void onRefreshTag(String tag, InformationType informationType) {
        mTag = tag;
        if (informationType != null) {
            mCurrentInformationType = informationType;
        }
        showProgress();
        emptyView.setVisibility(View.GONE);
        mLoadingFooter.setState(LoadingFooter.State.Idle);
        // The anchor is reset and the footer set to Idle before loading, because loadData only
        // sends when the footer is Idle.
        mPageAnchor = null;
        mHasNext = true;
        loadData();
    }

    // Binds the views and configures refresh, tabs, the horizontal tag strip, the footer and the
    // floating menu, then sets the title from displayName or the default discovery string.
    private void initViews() {
        if (mIndex) {
            if (getActivity() instanceof MainActivity) {
                StandardMainFragment mainFragment = ((MainActivity) getActivity()).getMainFragment();
                if (mainFragment != null) {
                    mIndexTabPosition = mainFragment.getFragmentIndex(this);
                }
            }
        }

        mFltRoot = (FrameLayout) findViewById(R.id.root_container);
        mFltPopup = (FrameLayout) findViewById(R.id.llt_popup_window);
        mIvPopup = (ImageView) findViewById(R.id.iv_popup_window);

        //  过滤条件View
        forumFilterView = (ForumFilterView) findViewById(R.id.forum_filter_view);

        //  设置下拉列表刷新
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(
                R.id.swipe_refresh_layout);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color_scheme);
        mSwipeRefreshLayout.setOnRefreshListener(this);

        mListView = (ListView) findViewById(R.id.list_shots);
        mTabs = (InfoFlowHelper) findViewById(R.id.tabs);
        mTabs.setShouldExpand(true);
        mRvTag = (RecyclerView) findViewById(R.id.rv_info_flow_tag);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvTag.setLayoutManager(linearLayoutManager);

        mLoadingFooter = new LoadingFooter(getActivity());
        mLoadingFooter.setBackgroundColor(R.color.bg_transparent);
        mLoadingFooter.setTheEndHintColor(R.color.sdk_color_106);
        mLoadingFooter.setTheEndHint("- 没有更多内容 -");
        // Added with isSelectable false and no data, so tapping it is not an item click and
        // getItemAtPosition gives null for it.
        mListView.addFooterView(mLoadingFooter.getView(), null, false);

        emptyView = findViewById(R.id.layout_empty);

        mFloatingActionsMenu = (FloatingActionMenu) findViewById(R.id.floating_actions_menu);
        mFloatingActionsMenu.setClosedOnTouchOutside(true);
        mFloatingActionsMenu.setMenuButtonClickColorNormal(getResources().getColor(R.color.bg_white));
        mFloatingActionsMenu.setMenuButtonClickColorPressed(getResources().getColor(R.color.bg_white_pressed));

        if (Utils.isNullString(mDisplayName)) {
            mDisplayName = getString(R.string.menu_discovery);
        }
        // In index mode the title goes on the fragment's own toolbar, otherwise onto the host.
        if (mIndex) {
            mToolbar.setTitle(mDisplayName);
        } else {
            setTitle(mDisplayName);
        }

        updateMenu();
    }

    // Refreshes the badge provider on the alert menu item; this only runs under MainActivity in
    // index mode, where initToolbar inflated that menu.
    private void updateMenu() {
        if (null == mToolbar) {
            return;
        }
        if (mIndex) {
            if (getActivity() instanceof MainActivity) {
                MenuItem messageMenuItem = mToolbar.getMenu().findItem(R.id.menu_alert);
                MessageAlterProvider actionProvider = (MessageAlterProvider) MenuItemCompat.getActionProvider(messageMenuItem);
                actionProvider.update();
            }
        }
    }

//-------------------list item operator--------------------------------------------------

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The listener is cleared before it is invoked, so a new listener stored by a callback
        // that starts another activity for result is not wiped afterwards. Without a pending
        // listener the result goes to the superclass.
        if (mRequestForResultListener != null) {
            RequestHandler.OnRequestForResultListener tempListener = this.mRequestForResultListener;
            this.mRequestForResultListener = null;
            tempListener.onActivityResult(requestCode, resultCode, data);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

//-------------------listview item click--------------------------------------------------

    public OnMildItemClickListener mOnMildItemClickListener
            = new OnMildItemClickListener() {
        @Override
        public void onMildItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            Post post = null;
            // The footer row yields null and is ignored.
            Object object = mListView == null ? null : mListView.getItemAtPosition(i);
            if (null != object) {
                post = (Post) object;
            }
            if (null != post) {
                ForumHelper.gotoDetail(getActivity(), post.getPostDTO());
            }
        }
    };

    public DataSetObserver mDataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            emptyCheck();
        }

        @Override
        public void onInvalidated() {
            super.onInvalidated();
        }
    };

//-------------------list item operator--------------------------------------------------

    @Override
    public void onAddressChanged() {
        // Ignored when no address is current or the fragment is detached. Otherwise the filter is
        // dropped and the project request restarts the filter chain on the UI thread.
        final AddressModel addressModel = AddressHelper.getCurrent();
        if (null == addressModel) {
            return;
        }
        if (!isAdded() || getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mCurrentItem = null;
                listUserRelatedCategoryProjectByModuleId();
                if (null != mAdapter) {
                    mAdapter.setCommunity(addressModel.getDisplayName());
                }
                // Schedules the delayed badge update through the handler.
                mMainHandler.sendEmptyMessage(MSG_REFRESH_ADDRESS_HINT);
                emptyView.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onCommunityChanged() {
        // Same as onAddressChanged, but the community name only goes to the adapter when a current
        // community exists.
        if (!isAdded() || getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // 重置过滤条件
                mCurrentItem = null;
                listUserRelatedCategoryProjectByModuleId();
                CommunityModel communityModel = CommunityHelper.getCurrent();
                if (null != mAdapter && null != communityModel) {
                    mAdapter.setCommunity(communityModel.getDisplayName());
                }
                mMainHandler.sendEmptyMessage(MSG_REFRESH_ADDRESS_HINT);
                emptyView.setVisibility(View.GONE);
            }
        });
    }

    // Group changes fetch the projects again, and post changes restart the loader so the adapter
    // sees new cached rows. Message snapshot changes schedule a badge update after DELAY_MSG,
    // replacing any pending one, so a burst produces one update.
    @Override
    public void onContentDirty(Uri content) {
        if (content == CacheProvider.CacheUri.CONTENT_NGROUP) {
            if (isAdded()) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        listUserRelatedCategoryProjectByModuleId();
                    }
                });
            }
        } else if (content == CacheProvider.CacheUri.CONTENT_POST) {
            if (isAdded()) {
                getLoaderManager().restartLoader(LOADER_ID_POSTS, null, this);
            }
        } else if (CacheProvider.CacheUri.MESSAGE_SNAPSHOT.equals(content)) {
            mMainHandler.removeMessages(MSG_NEW_HINT);
            mMainHandler.sendEmptyMessageDelayed(MSG_NEW_HINT, DELAY_MSG);
        }
    }

    // A newly created post reloads the first page; delivered on the main thread because it touches
    // views.
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewPostEvent(NewPostEvent newPostEvent) {
        loadFirstPageAndScrollToTop();
    }

    // Only LOADER_ID_POSTS is handled: cached posts are filtered by the api key of the current
    // query, so switching filters shows only rows for the new query.
    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        String selection = null;
        String[] selectionArgs = null;
        switch (id) {
            case LOADER_ID_POSTS:
                selection = "api_key = ?";
                selectionArgs = new String[]{generateApiKey(REST_LOAD_FILTERS_POSTS)};
                break;
            default:
                return null;
        }
        return new CursorLoader(getActivity(), CacheProvider.CacheUri.CONTENT_POST, PostCache.PROJECTION, selection, selectionArgs, null);
    }

    // Hands the new cursor to the adapter.
    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        switch (loader.getId()) {
            case LOADER_ID_POSTS:
                if (null != mAdapter) {
                    mAdapter.changeCursor(cursor);
                }
                break;
            default:
                break;
        }
    }

    // Detaches the cursor from the adapter when the loader is reset.
    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        if (null != mAdapter) {
            mAdapter.changeCursor(null);
        }
    }

    // Runs when the tab or toolbar is tapped again. It scrolls to the top if there are rows, then
    // after DELAY_MSG starts a first-page refresh with the spinner, unless a swipe refresh or a
    // footer load is already running.
    @Override
    public void onCurrentPageClick() {
        if (mAdapter.getCount() > 0) {
            ListViewUtils.smoothScrollListViewToTop(mListView);
        }
        mListView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!mSwipeRefreshLayout.isRefreshing() && mLoadingFooter.getState() != LoadingFooter.State.Loading) {
                    mSwipeRefreshLayout.setRefreshing(true);
                    loadFirstPageAndScrollToTop();
                }
            }
        }, DELAY_MSG);
    }

    // Undoes the registrations from initData and initListeners; the voice player is quit and
    // dropped.
    @Override
    public void onDestroyView() {
        if (null != mPlayVoice) {
            mPlayVoice.quit();
            mPlayVoice = null;
        }
        if (null != mObserver) {
            mObserver.unregister();
            mObserver = null;
        }
        if (null != mDataSetObserver && null != mAdapter) {
            mAdapter.unregisterDataSetObserver(mDataSetObserver);
        }
        EventBus.getDefault().unregister(this);
        AddressHelper.removeAddressListener(this);
        CommunityHelper.removeOnCommunityChangedListener(InfoFlowFragment.this);
        super.onDestroyView();
    }

    // Loads the next page when the user drags the list to its end. Example: 20 posts plus the
    // footer give totalItemCount 21; with firstVisibleItem 15 and 6 visible rows, 15 + 6 >= 21
    // triggers a load. A list holding only the footer (total 1, equal to headers + footers) does
    // not.
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        mPreviousVisibleItem = firstVisibleItem;
        // Scroll callbacks caused by layout or data changes are ignored; only touch scrolling,
        // tracked in onScrollStateChanged, closes the floating menu and may load more.
        if (!isUserOperation) {
            return;
        }
        mFloatingActionsMenu.close(true);

        boolean loadMore = false;
        // Loading and TheEnd both block a new request, so one drag cannot queue duplicates and the
        // last page stops further loads.
        if (mLoadingFooter.getState() != LoadingFooter.State.Loading && mLoadingFooter.getState() != LoadingFooter.State.TheEnd) {
            if (firstVisibleItem + visibleItemCount >= totalItemCount && totalItemCount != 0
                    && totalItemCount != mListView.getHeaderViewsCount() + mListView.getFooterViewsCount()) {

                if (mAdapter.getCount() > 0) {
                    loadMore = true;
                }

            }

        }

        // 加载更多
        if (loadMore) {
            loadData();
        }
    }

    @Override
    public void onScrollStateChanged(final AbsListView view, final int scrollState) {
        // Only the idle state clears the flag; a fling keeps the value left by the preceding touch
        // scroll, so the load check still runs while the list coasts.
        switch (scrollState) {
            case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                isUserOperation = false;
                break;
            case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                isUserOperation = true;
                break;
            default:
                break;
        }

    }

    public boolean isUserOperation;


    // Handles the delayed badge refresh; bound to the looper of the thread that creates the
    // fragment.
    public Handler mMainHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_REFRESH_ADDRESS_HINT:
                    if (!isAdded()) {
                        return;
                    }
                    // Ignored when detached; otherwise merges into one MSG_NEW_HINT after
                    // DELAY_MSG.
                    mMainHandler.removeMessages(MSG_NEW_HINT);
                    mMainHandler.sendEmptyMessageDelayed(MSG_NEW_HINT, DELAY_MSG);
                    break;
                case MSG_NEW_HINT:
                    updateMenu();
                    break;
            }
        }
    };

    /**
     * 网络连接监听
     */
    public NetHelper.NetStateListener mNetStateListener = new NetHelper.NetStateListener() {
        @Override
        public void onStateChange(boolean available) {
            // When connectivity comes back the first page is reloaded; losing it does nothing.
            if (available) {
                // 可用
                resetPost();
            }
        }
    };

    // First-page reload without scrolling; skipped when detached.
    private void resetPost() {
        if (!isAdded()) {
            return;
        }

        mPageAnchor = null;
        mHasNext = true;
        mLoadingFooter.setState(LoadingFooter.State.Idle);
        loadData();
    }

    // The network listener is held only while the fragment is resumed.
    @Override
    public void onResume() {
        super.onResume();
        TaltevoApp.getNetHelper().addWeakListener(mNetStateListener);
    }

    @Override
    public void onPause() {
        TaltevoApp.getNetHelper().removeWeakListener(mNetStateListener);
        super.onPause();
    }

    // Shared click handler that dispatches on view id: a toolbar tap acts like reselecting the
    // tab, and the three filter bars open their dialogs.
    public MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            if (v.getId() == R.id.toolbar) {
                onCurrentPageClick();
            } else if (v.getId() == R.id.layout_scope_filter) {
                onClickSocpeFilter();
            } else if (v.getId() == R.id.tv_category) {
                onClickCategoryFilter();
            } else if (v.getId() == R.id.tv_tag) {
                onClickTagFilter();
            }
        }
    };

    // Every menu tap is consumed; when the access check fails nothing else happens. Search is the
    // only item acted on.
    public Toolbar.OnMenuItemClickListener mOnMenuItemClickListener
            = new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem menuItem) {
            //认证拦截
            if (!AccessController.verify(getActivity(), Access.AUTH)) {
                return true;
            }
            if (menuItem.getItemId() == R.id.menu_action_search) {
                SearchActivity.actionActivity(InfoFlowFragment.this.getContext());
            }
            return true;
        }
    };

    // Handles the floating menu's main button and its item buttons; each carries a service type
    // code in its R.id.fab_tag tag, set by initFloatingMenu.
    public MildClickListener mFloatingListener = new MildClickListener() {

        @Override
        public void onMildClick(View v) {
            if (!AccessController.verify(getActivity(), Access.AUTH)) {
                return;
            }
            String serviceType = (String) v.getTag(R.id.fab_tag);
            // With several service types the main button carries "menu" and only opens or closes
            // the item list.
            if ("menu".equals(serviceType)) {
                mFloatingActionsMenu.toggle(true);
                return;
            }
            // Codes that ForumServiceType does not know are ignored.
            ForumServiceType type = ForumServiceType.fromCode(serviceType);
            if (type == null)
                return;
            // The current filter's forum id, or 0 when none is set, is passed to the editor as the
            // category, together with mTag and mForumEntryId.
            long categoryId = 0;
            if (mCurrentItem != null && mCurrentItem.getForumId() != null) {
                categoryId = mCurrentItem.getForumId();
            }
            switch (type) {
                case TOPIC:
                    NewTopicActivity.actionActivity(getActivity(), PostCategory.GENERAL, categoryId, ForumConstant.DEFAULT_FORUM, mTag, mForumEntryId, ForumModuleType.FORUM.getCode());
                    if (mFloatingActionsMenu.isOpened()) {
                        mFloatingActionsMenu.close(true);
                    }
                    break;
                case ACTIVITY:
                    AddActivityActivity.actionActivity(getContext(), ActivityLocationScope.NEARBY.getCode(), false, 0L, categoryId, mTag, mForumEntryId, ForumModuleType.FORUM.getCode());
                    if (mFloatingActionsMenu.isOpened()) {
                        mFloatingActionsMenu.close(true);
                    }
                    break;
                case POLL:
                    PostEditorActivity.actionActivity(getActivity(), PostCategory.VOTE, categoryId, ForumConstant.DEFAULT_FORUM, mTag, mForumEntryId, ForumModuleType.FORUM.getCode());
                    if (mFloatingActionsMenu.isOpened()) {
                        mFloatingActionsMenu.close(true);
                    }
                    break;
                default:
                    break;
            }

        }
    };


    public BroadcastReceiver mRefreshPostListReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            loadFirstPageAndScrollToTop();
        }
    };

    // Requests the service types allowed for this entry; the answer builds the floating publish
    // menu.
    private void listForumServiceTypesReq() {
        ListForumServiceTypesCommand cmd = new ListForumServiceTypesCommand();
        cmd.setCategoryId(mForumEntryId);
        cmd.setNamespaceId(TaltevoApp.getBaseConfig().getNamespace());
        cmd.setModuleType(ForumModuleType.FORUM.getCode());
        ListForumServiceTypesRequest request = new ListForumServiceTypesRequest(getContext(), cmd);
        request.setId(REST_LIST_FORUM_SERVICE_TYPES);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * 初始化悬浮按钮菜单
     *
     * @param response
     */
    private void initFloatingMenu(List<ForumServiceTypeDTO> response) {
        // Hides the menu when no types are returned. With one type, the main button's tag is that
        // type's code, so tapping it opens the editor directly. With several, one button per type
        // is added and the main button gets "menu" to toggle them. Buttons are cleared first, so a
        // repeated answer does not duplicate them.
        if (!isAdded()) {
            return;
        }

        if (CollectionUtils.isEmpty(response)) {
            mFloatingActionsMenu.setVisibility(View.GONE);
            return;
        }
        mFloatingActionsMenu.setVisibility(View.VISIBLE);
        mFloatingActionsMenu.removeAllMenuButtons();
        if (response.size() == 1) {
            mFloatingActionsMenu.setMenuButtonTag(response.get(0).getServiceType());
        } else {
            for (ForumServiceTypeDTO dto : response) {
                FloatingActionButton button = new FloatingActionButton(getContext());
                button.setTag(R.id.fab_tag, dto.getServiceType());
                initFloatingBtn(button, dto);
                mFloatingActionsMenu.addMenuButton(button);
                button.setOnClickListener(mFloatingListener);
            }
            mFloatingActionsMenu.setMenuButtonTag("menu");
        }

        mFloatingActionsMenu.setOnMenuButtonClickListener(mFloatingListener);
        // Opening the menu shows the blurred popup behind it; closing hides it.
        mFloatingActionsMenu.setOnMenuToggleListener(new FloatingActionMenu.OnMenuToggleListener() {
            @Override
            public void onMenuToggle(boolean open) {
                BlurUtil bUtil = new BlurUtil(getActivity());
                if (open) {
                    bUtil.clickPopupWindow(getActivity(), mFltPopup, mIvPopup);
                } else {
                    bUtil.clickClosePopupWindow(mFltPopup, mIvPopup);
                }
            }
        });
    }

    /**
     * 初始化入口
     */
    private void initFloatingBtn(FloatingActionButton button, ForumServiceTypeDTO dto) {
        // Styles a menu button for TOPIC, ACTIVITY or POLL; unknown codes and null arguments leave
        // the button as it is.
        if (dto == null || button == null)
            return;
        ForumServiceType type = ForumServiceType.fromCode(dto.getServiceType());
        if (type == null)
            return;

        switch (type) {
            case ACTIVITY:
                button.setImageResource(R.drawable.forum_list_new_activity_btn_normal);
                button.setLabelText(getString(R.string.menu_new_activity));
                button.setColorNormalResId(R.color.sdk_color_153);
                button.setColorPressedResId(R.color.color_forum_list_new_activity_btn);
                break;
            case TOPIC:
                button.setImageResource(R.drawable.forum_list_new_topic_btn_normal);
                button.setLabelText(getString(R.string.menu_new_topic));
                button.setColorNormalResId(R.color.sdk_color_099);
                button.setColorPressedResId(R.color.sdk_color_119);
                break;
            case POLL:
                button.setImageResource(R.drawable.forum_list_new_vote_btn_normal);
                button.setLabelText(getString(R.string.menu_new_vote));
                button.setColorNormalResId(R.color.sdk_color_154);
                button.setColorPressedResId(R.color.color_forum_list_new_vote_btn);
                break;
            default:
                break;
        }
    }

    // Dispatches every REST result by request id. Post answers update paging and the footer, and
    // service types build the floating menu. Filters set mCurrentItem and load the first page, the
    // project list sets isAdmin and asks for filters, and hot tags fill the tag strip.
    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        ELog.e(TAG, "onRestComplete");
        int id = request.getId();
        switch (id) {
            case REST_LOAD_FILTERS_POSTS: {
                mSwipeRefreshLayout.setRefreshing(false);
                ListFilterTopicsRequest listFilterTopicsRequest = (ListFilterTopicsRequest) request;
                // The request object carries the paging result: the next anchor and the has-next
                // flag.
                mHasNext = listFilterTopicsRequest.isHasNext();
                mPageAnchor = listFilterTopicsRequest.getNextAnchor();
                if (listFilterTopicsRequest.isEmpty()) {
                    emptyCheck();
                }
                if (mHasNext) {
                    mLoadingFooter.setState(LoadingFooter.State.Idle);
                } else {
                    mLoadingFooter.setState(LoadingFooter.State.TheEnd);
                }
                return true;
            }
            case REST_LIST_FORUM_SERVICE_TYPES: {
                if (response == null) {
                    return false;
                }
                ListForumServiceTypesRestResponse restResponse = ((ListForumServiceTypesRestResponse) response);
                ListForumServiceTypesResponse data = restResponse.getResponse();
                if (data != null) {
                    initFloatingMenu(data.getDtos());
                }
                return true;
            }
            // 条件查询
            case REST_GET_TOPIC_QUERY_FILTERS: {
                ForumGetTopicQueryFiltersRestResponse filterResponse = (ForumGetTopicQueryFiltersRestResponse) response;
                List<TopicFilterDTO> items = filterResponse.getResponse();
                // Server filters replace the cached ones applied in initData; refresh then loads
                // page one without a progress dialog.
                getDefaultScope(items);
                refresh(mCurrentItem, false);
                return true;
            }

            // 是否为管理员
            case REST_CHECK_ADMIN: {
                CheckForumModuleAppAdminRestResponse resp = (CheckForumModuleAppAdminRestResponse) response;
                if (resp != null && resp.getResponse() != null) {
                    isAdmin = TrueOrFalseFlag.TRUE == TrueOrFalseFlag.fromCode(resp.getResponse().getFlag()) ? true : false;
                }
                getTopicQueryFilters();
                return true;
            }
            case LIST_USER_RELATED_CATEGORY_PROJECT_BY_MODULE_ID_REQUEST_ID: {
                ListUserRelatedProjectByMenuIdRestResponse resp = (ListUserRelatedProjectByMenuIdRestResponse) response;
                mProjectDTOs = resp.getResponse();
                // The scope dialog is rebuilt from the new list the next time it opens.
                mSocpeDialog = null;
                // isAdmin becomes true when any returned project matches the current community,
                // and the first project then becomes the selected scope. Any other list clears
                // isAdmin. In every case the topic filters are requested next.
                if (CollectionUtils.isNotEmpty(mProjectDTOs) && mProjectDTOs.size() > 0) {
                    isAdmin = false;
                    Long communityId = CommunityHelper.getCommunityId();
                    for (ProjectDTO projectDTO : mProjectDTOs) {
                        if (communityId == null || projectDTO.getProjectId() == null)
                            continue;
                        if (projectDTO.getProjectId().longValue() == communityId.longValue()) {
                            isAdmin = true;
                            break;
                        }
                    }
                    if (isAdmin) {
                        mProjectDTO = mProjectDTOs.get(0);
                        forumFilterView.updateScopeFilter(mProjectDTO);
                    }
                } else {
                    isAdmin = false;
                }
                getTopicQueryFilters();
                break;
            }
            case LIST_HOT_TAG_REQUEST_ID: {
                ListHotTagRestResponse resp = (ListHotTagRestResponse) response;
                mTotTags = resp.getResponse();
                // The tag strip shows only when isAdmin is false (the tab layout is in use) and
                // tags exist; the adapter is created once and later given the new lists.
                if (!isAdmin && CollectionUtils.isNotEmpty(mTotTags)) {
                    mRvTag.setVisibility(View.VISIBLE);
                    if (null == mInformationAdapter) {
                        mInformationAdapter = new InformationAdapter(getContext(), mTotTags);
                        mRvTag.setAdapter(mInformationAdapter);
                        mInformationAdapter.setOnItemClickListener(this);
                    } else {
                        mInformationAdapter.setHotTags(mTotTags);
                    }
                } else {
                    mRvTag.setVisibility(View.GONE);
                }
                break;
            }
        }
        // The project and hot tag cases break out of the switch and end here.
        return true;
    }

    // Id 1 is REST_LOAD_FILTERS_POSTS. Its failure puts the footer into Error, which passes the
    // scroll check, but loadData still requires Idle, so nothing is sent until a reset sets Idle.
    @Override
    public boolean onRestError(RestRequestBase request, int error, String errorDescription) {
        ELog.e(TAG, "onRestError");

        int id = request.getId();
        if (id == 1) {
            mSwipeRefreshLayout.setRefreshing(false);
            mLoadingFooter.setState(LoadingFooter.State.Error);

        } else if (REST_CHECK_ADMIN == id) {
            getTopicQueryFilters();
        }
        return false;
    }

    // Tracks the post request lifecycle. RUNNING shows the footer spinner and sets
    // isRequestRunning; any other state returns the footer to Idle, stops the swipe spinner and
    // clears the flag, and DONE or QUIT also hide the progress dialog.
    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        ELog.e(TAG, "###### onRestStateChanged, state = " + state);
        switch (request.getId()) {
            case REST_LOAD_FILTERS_POSTS:
                switch (state) {
                    case RUNNING:
                        mLoadingFooter.setState(LoadingFooter.State.Loading);
                        isRequestRunning = true;
                        break;
                    case QUIT:
                    case DONE:
                        mLoadingFooter.setState(LoadingFooter.State.Idle);
                        mSwipeRefreshLayout.setRefreshing(false);
                        isRequestRunning = false;
                        hideProgress();
                        break;
                    default:
                        mLoadingFooter.setState(LoadingFooter.State.Idle);
                        mSwipeRefreshLayout.setRefreshing(false);
                        isRequestRunning = false;
                        break;
                }
                break;
            default:
                break;
        }
    }

    // Sends a post request for mCurrentItem only when the footer is Idle; this is the guard
    // against overlapping page loads, since RUNNING then moves the footer to Loading. With no
    // filter yet, it only updates the empty view and stops the spinner.
    private void loadData() {
        ListFilterTopicsRequest request;
        if (mLoadingFooter.getState() == LoadingFooter.State.Idle) {
            if (mCurrentItem == null) {
                emptyCheck();
                mSwipeRefreshLayout.setRefreshing(false);
                return;
            }
            request = createRequest();
            RestRequestManager.addRequest(request.call(), this);
        }
    }

    // Shows the empty view when the adapter has no rows; skipped while the host is finishing,
    // while a post request runs, or before the adapter and views exist.
    private void emptyCheck() {
        if (isFinishing()) {
            return;
        }
        if (isRequestRunning) {
            return;
        }
        if (null == mAdapter || null == emptyView) {
            return;
        }
        if (mAdapter.getCount() == 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * 获取小区的筛选条件
     *
     * @param response
     */
    private void getDefaultScope(List<TopicFilterDTO> response) {
        // Picks the active filter from a flat filter list, where the last entry with defaultFlag >
        // 0 wins. Otherwise it falls back to a child of the first non-leaf node, preferring one
        // whose communityId matches the current community. It then switches between the tabs and
        // the filter bar according to isAdmin and restarts the posts loader.
        if (response == null || response.size() == 0)
            return;
        // 设置默认项
        for (TopicFilterDTO item : response) {
            if (item.getDefaultFlag() > 0) {
                mCurrentItem = item;
            }
        }// for ends

        parkGroup.clear();

        // 找出第一个非叶子节点，收集其子项
        for (int i = 0; i < response.size(); i++) {
            TopicFilterDTO dto = response.get(i);
            // Example: entries [A(id 1, leaf 0), B(parent 1), C(parent 2), D(parent 1)] collect B
            // and D; only entries after the first non-leaf node are scanned, and the search stops
            // at that node.
            if (dto.getLeafFlag() != null && dto.getLeafFlag() == 0) {
                for (int j = i + 1; j < response.size(); j++) {
                    TopicFilterDTO sub = response.get(j);
                    if (sub.getParentId().longValue() == dto.getId().longValue()) {
                        parkGroup.add(sub);
                    }
                }
                break;
            }
        }// for ends

        if (parkGroup.size() > 0 && mCurrentItem == null) {
            mCurrentItem = findCurTopicFilterDTO(parkGroup);
        }

        // When isAdmin is false the tab layout is used and the scope is the current community, so
        // createRequest writes that id into communityId; a null community id leaves the URL's own
        // value.
        if (!isAdmin) {
            mTabs.setVisibility(View.VISIBLE);
            forumFilterView.setVisibility(View.GONE);
            Long communityId = CommunityHelper.getCommunityId();
            mProjectDTO = new ProjectDTO();
            mProjectDTO.setProjectId(communityId);
        } else {
            mTabs.setVisibility(View.GONE);
            mRvTag.setVisibility(View.GONE);
            forumFilterView.setVisibility(View.VISIBLE);
        }

        // 1 is LOADER_ID_POSTS; restarting recomputes the api key for the new mCurrentItem.
        getLoaderManager().restartLoader(1, null, this);
    }

    /**
     * 返回查询条件
     *
     * @return
     */
    private TopicFilterDTO findCurTopicFilterDTO(List<TopicFilterDTO> parkGroup) {
        // Returns the first item whose actionUrl communityId equals the current community id as
        // text, else the first item; a null community id is compared as the string "null".
        for (TopicFilterDTO item : parkGroup) {
            if (item.getActionUrl() == null) {
                continue;
            }
            String qCommunityId = getValueByName(item.getActionUrl(), "communityId");
            if (qCommunityId.equals(String.valueOf(CommunityHelper.getCommunityId()))) {
                return item;
            }
        }// for ends
        return parkGroup.get(0);
    }
    /**
     * 以关键字name,截取value值,例如name=key1
     *
     * @param name
     * @return String
     */
    public String getValueByName(String str, String name) {
        // Returns the value of the first query segment containing name, with "name=" removed.
        // Example: "p?communityId=7&x=2" with name communityId gives "7"; no match gives "".
        // Without a "?", indexOf returns -1 and the whole string is scanned.
        String restr = "";
        String par = str.substring(str.indexOf("?") + 1);
        String[] ss = par.split("&");
        for (String value : ss) {
            if (value.contains(name)) {
                restr = value.replace(name + "=", "");
                break;
            }
        }
        return restr;

    }

    /**
     * 解析url中"?"之后的参数
     */
    private Map<String, String> getParamsMap(String url) {
        // Splits the query into key/value pairs. Example: "p?a=1&b&" gives {a=1, b=""}, and empty
        // segments are skipped; with no query part the map is empty.
        Map<String, String> params = new HashMap<>();
        String paramsString = getParamsString(url);
        if (paramsString == null) {
            return params;
        }
        String[] pairs = paramsString.split("[&]");
        for (String pair : pairs) {
            String[] keyValue = pair.split("[=]");
            if (keyValue.length > 1) {
                params.put(keyValue[0], keyValue[1]);
            } else if (!"".equals(keyValue[0])) {
                params.put(keyValue[0], "");
            }
        }
        return params;
    }

    // Returns the text after the first "?", up to any second "?", or null when there is none.
    private String getParamsString(String url) {
        String trimmed = url.trim();
        String[] parts = trimmed.split("[?]");
        return trimmed.length() > 1 && parts.length > 1 && parts[1] != null ? parts[1] : null;
    }

    // Returns the text before the first "?", or null when the URL has no "?".
    private String getUrlPath(String url) {
        String trimmed = url.trim();
        String[] parts = trimmed.split("[?]");
        return trimmed.length() > 0 && parts.length > 1 && parts[0] != null ? parts[0] : null;
    }

    /**
     * 刷新当前的条件
     *
     * @param item
     */
    private void refresh(TopicFilterDTO item, boolean isShwoDialog) {
        // Applies a filter and reloads from the first page; a null filter or a finishing host is
        // ignored. The dialog flag shows progress for user-driven changes such as picking a
        // project.
        if (item == null)
            return;

        if (isFinishing())
            return;

        emptyView.setVisibility(View.GONE);// 隐藏空内容

        if (isShwoDialog)
            showProgress();

        mCurrentItem = item;

        mPageAnchor = null;
        mHasNext = true;
        mLoadingFooter.setState(LoadingFooter.State.Idle);
        loadData();
    }

    /**
     * 获取帖子查询条件
     */
    private void getTopicQueryFilters() {
        // Fetches the "discovery" filters for the current scene token; the answer is handled under
        // REST_GET_TOPIC_QUERY_FILTERS.
        GetTopicQueryFilterCommand cmd = new GetTopicQueryFilterCommand();
        cmd.setSceneToken(ForumUtils.getSceneToken());
        cmd.setFilterType("discovery");

        GetTopicQueryFiltersRequest request = new GetTopicQueryFiltersRequest(getContext(), cmd);
        request.setId(REST_GET_TOPIC_QUERY_FILTERS);
        request.setRestCallback(this);
        RestRequestManager.addRequest(request.call(), this);
    }

    /**
     * 刷新界面内容
     */
    public void loadFirstPageAndScrollToTop() {
        // Used by swipe refresh, tab reselection, new post events and the refresh broadcast:
        // scrolls up, then reloads page one with the same filters.
        ListViewUtils.smoothScrollListViewToTop(mListView);
        mLoadingFooter.setState(LoadingFooter.State.Idle);
        mPageAnchor = null;
        mHasNext = true;
        loadData();
    }

    @Override
    public void onRefresh() {
        emptyView.setVisibility(View.GONE);
        loadFirstPageAndScrollToTop();
    }

    private void initScrollListener(){
        scaledTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop() * 3;
        mListView.setOnTouchListener(new View.OnTouchListener() {

            private int direction = -1;
            private float currentY;
            private static final int TOP = 0;
            private static final int BOTTOM = 1;
            boolean mShow = true;

            @Override
            public boolean onTouch(View view, MotionEvent ev) {
                switch (ev.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        firstY = ev.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        currentY = ev.getY();
                        if (currentY - firstY > scaledTouchSlop) {
                            direction = TOP;
                        } else if (firstY - currentY > scaledTouchSlop) {
                            direction = BOTTOM;
                        }

                        if (direction == BOTTOM) {
                            if (mShow) {
                                // Scroll Down
                                mTabs.setVisibility(View.GONE);
                                mTabs.animate().translationY(-mTabs.getHeight()).setInterpolator(new AccelerateInterpolator(3));
                                mShow = !mShow;
                            }
                        } else if (direction == TOP) {
                            if (!mShow) {
                                mTabs.setVisibility(View.VISIBLE);
                                mTabs.animate().translationY(0).setInterpolator(new DecelerateInterpolator(3));
                                mShow = !mShow;
                            }
                        }
                        break;
                }
                return false;
            }
        });
    }

    // Post type tab click; tapping the selected tab again does nothing. It resets the tag, reloads
    // with the new type and asks for that type's hot tags. Positions index informationTypes, the
    // list initData gave to the tabs.
    @Override
    public void onItemClick(View view, int position, int lastSelection) {
        if (position == lastSelection){
            return ;
        }
        InformationType informationType = informationTypes.get(position);
        forumFilterView.setCategoryName(informationType.getTitle());
        onRefreshTag("", informationType);// 刷新数据
        //  请求标签
        String tagType = getTagType(informationType.getTitle());
        listHotTag(tagType);
    }

    // Asks for up to ten hot tags of the given service type, with categoryId 0; the answer arrives
    // under LIST_HOT_TAG_REQUEST_ID.
    private void listHotTag(String tagType){
        ListHotTagCommand cmd = new ListHotTagCommand();
        cmd.setPageSize(10);
        cmd.setServiceType(tagType);
        cmd.setModuleType(ForumModuleType.FORUM.getCode());
        cmd.setNamespaceId(TaltevoApp.getBaseConfig().getNamespace());
        cmd.setCategoryId(0L);
        ListHotTagRequest request = new ListHotTagRequest(getContext(), cmd);
        request.setId(LIST_HOT_TAG_REQUEST_ID);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    // Hot tag chip click: positions index mTotTags, the list the strip was built from, and the
    // post type stays as it is.
    @Override
    public void onItemClick(View view, int position) {
        onRefreshTag(mTotTags.get(position).getName(), null);
    }


}
