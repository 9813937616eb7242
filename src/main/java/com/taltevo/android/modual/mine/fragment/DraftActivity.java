/*
 * Shows the user's draft posts in a list, starting from a first page, total count and next-page
 * anchor passed in as intent extras. More pages are requested when scrolling stops on the last
 * item while an anchor remains. onCreate runs parseArgument, initView, initData, prepare and
 * initListener in that order, because each step reads fields that an earlier step sets. A
 * PostHandler built in prepare sends list, load and delete requests through the activity and
 * routes each response by request id to update mPostDto, mTotalCount, mNextPageAnchor and the
 * title. Back and home post a DraftUpdateEvent, and a NewPostEvent reloads the list.
 */
package com.taltevo.android.modual.mine.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.core.log.Utils;
import com.taltevo.android.events.forum.NewPostEvent;
import com.taltevo.android.forum.ForumConstant;
import com.taltevo.android.forum.Post;
import com.taltevo.android.forum.PostCategory;
import com.taltevo.android.forum.PostHandler;
import com.taltevo.android.forum.activity.NewTopicActivity;
import com.taltevo.android.forum.activity.PostEditorActivity;
import com.taltevo.android.modual.mine.Event.DraftUpdateEvent;
import com.taltevo.android.modual.mine.adapter.DraftAdapter;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.forum.ForumModuleType;
import com.taltevo.rest.forum.GetTopicRestResponse;
import com.taltevo.rest.forum.ListPostCommandResponse;
import com.taltevo.rest.forum.ListTopicsRestResponse;
import com.taltevo.rest.forum.PostDTO;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DraftActivity extends BaseFragmentActivity implements DraftAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener {

    public PostHandler handler;
    public DraftAdapter mAdapter;
    public static final int REST_LOAD_POST = 1;
    /**
     * onComplete treats this id as a finished delete and removes the entry at mDeletePosition.
     */
    public static final int REST_GET_TOPIC_QUERY_FILTERS = 3;
    public LinearLayoutManager mLayoutManager;
    public RecyclerView mRv;
    public UiProgress mProgress;
    public FrameLayout mRootContainer;
    public List<PostDTO> mPostDto;
    /**
     * Anchor for the next page. Null means there are no further pages, which stops the scroll
     * listener and tells the adapter to stop loading more.
     */
    public Long mNextPageAnchor;
    public Long mForumId;
    public static final int PAGE_SIZE = 10;
    /**
     * Last visible adapter position, refreshed on each scroll step so the idle check can tell
     * whether the end of the list was reached.
     */
    public int mLastVisibleItem;
    public int mTotalCount;
    /**
     * Set in onItemDeleteClick and read in onComplete; a second delete click before the first
     * response arrives overwrites it.
     */
    public int mDeletePosition;
    public SwipeRefreshLayout mRefreshLayout;

    /**
     * Passes the first page as a JSON string of PostDTOs, together with its total and anchor;
     * parseArgument reads back these same four extra keys.
     */
    public static void actionActivity(Activity activity, Integer totalCount, String strPostDtos, Long forumId, Long nextPageAnchor) {

        Intent intent = new Intent(activity, DraftActivity.class);

        intent.putExtra("totalCount", totalCount);
        intent.putExtra("json", strPostDtos);
        intent.putExtra("forumId", forumId);
        intent.putExtra("nextPageAnchor", nextPageAnchor);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_draft);

        setSupportHomeButtonFinish(false);

        parseArgument();

        initView();

        // initData needs mRv and mProgress from initView and the values parsed from the intent;
        // prepare must come before initListener because the scroll listener calls handler.
        initData();

        prepare();

        initListener();
    }

    @Override
    public void onRestart() {
        super.onRestart();

    }

    @Override
    public void onBackPressed() {
        EventBus.getDefault().post(new DraftUpdateEvent());
        finish();
    }

    private void initData() {
        int totalCount = mTotalCount;
        String totalCountStr = totalCount + "";
        // The title caps the count, so 150 shows as "99+" while 99 shows as "99".
        if (totalCount > 99) {
            totalCountStr = "99+";
        }


        setTitle(getResources().getString(R.string.menu_draft) + "(" + totalCountStr + ")");

        // With no drafts the empty state is shown. The adapter is made all the same, since a
        // later NewPostEvent may load drafts into it.
        if (mTotalCount == 0 || mPostDto == null) {
            mProgress.loadingSuccessButEmpty();
        }

        // The adapter may receive a null list here when no JSON extra was passed.
        mAdapter = new DraftAdapter(mPostDto);
        mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRv.setLayoutManager(mLayoutManager);

        // An anchor extra that was 0 or absent was turned into null by parseArgument, so the
        // adapter is told that no more pages exist.
        boolean stopLoadingMore = mNextPageAnchor == null;
        mAdapter.setStopLoadingMore(stopLoadingMore);

        mRv.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(this);

    }

    private void initListener() {
        // The pull gesture is disabled, but the listener is still attached.
        mRefreshLayout.setEnabled(false);
        mRefreshLayout.setOnRefreshListener(this);
        mRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Loads the next page only after scrolling stops with the last item visible and an
                // anchor left; with 10 items, a last visible position of 9 plus 1 equals the count
                // of 10.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && mLastVisibleItem + 1 == mAdapter.getItemCount() && mNextPageAnchor != null) {
                    handler.listTopicsRequest(mForumId, mNextPageAnchor);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                mLastVisibleItem = mLayoutManager.findLastVisibleItemPosition();
            }
        });
    }

    private void initView() {
        mRootContainer = findViewById(R.id.root_container);
        LinearLayout contentContainer = findViewById(R.id.content_container);
        // mProgress is attached to the root and content containers; initData and onComplete later
        // use it to show the empty state or the loaded state.
        mProgress = new UiProgress(this, null);
        mProgress.attach(mRootContainer, contentContainer);
        mRv = findViewById(R.id.recycler_draft_view);
        mRefreshLayout = findViewById(R.id.swipe_refresh_layout);

    }

    private void parseArgument() {
        String json = getIntent().getStringExtra("json");
        mForumId = getIntent().getLongExtra("forumId", 0l);
        mTotalCount = getIntent().getIntExtra("totalCount", 0);
        mNextPageAnchor = getIntent().getLongExtra("nextPageAnchor", 0l);
        // A stored anchor of 0 counts as no next page.
        if(mNextPageAnchor == 0){
            mNextPageAnchor = null;
        }
        // Without a JSON string mPostDto stays null, which initData treats the same as an empty
        // list.
        if (!Utils.isEmpty(json)) {
            mPostDto = GsonHelper.fromJson(json, new TypeToken<List<PostDTO>>() {
            }.getType());
        }
    }

    private void prepare() {
        // Every request goes through the activity's executeRequest. cancel and requestForResult do
        // nothing, and the progress callbacks map onto the activity's own spinner.
        handler = new PostHandler(this) {
            @Override
            public void cancel(Request request) {
            }

            @Override
            public void call(Request request) {
                DraftActivity.this.executeRequest(request);
            }

            @Override
            public void requestForResult(RequestHandler.OnRequestForResultListener listener, Intent intent, int requestCode) {
            }

            @Override
            public void onComplete(RestRequestBase request, RestResponseBase response) {
                // Dispatches on request id: 3 removes a deleted draft, 10 opens a loaded post in
                // the editor, and 9 merges a listed page into the drafts.
                switch (request.getId()) {
                    case REST_GET_TOPIC_QUERY_FILTERS:
                        // Drops the entry chosen in onItemDeleteClick and lowers the total by one,
                        // so 12 drafts become 11 in the title.
                        mPostDto.remove(mDeletePosition);
                        mTotalCount--;
                        setTitle(getResources().getString(R.string.menu_draft) + "(" + (mTotalCount > 99 ? "99+" : mTotalCount + "") + ")");
                        // When the last draft is gone, the empty state replaces the list and the
                        // adapter is not notified.
                        if (mPostDto.size() == 0) {
                            mProgress.loadingSuccessButEmpty();
                        } else {
                            mAdapter.notifyDataSetChanged();
                        }

                        break;
                    case 10:
                        // The loaded topic is wrapped, serialized to JSON and handed to
                        // PostEditorActivity as a VOTE post, using the forum and entry ids from
                        // its DTO.
                        Post post = Post.wrap(((GetTopicRestResponse) response).getResponse());
                        PostDTO dto = post.getPostDTO();
                        post.setPostDTO(dto);

                        PostEditorActivity.actionActivity(DraftActivity.this,PostCategory.VOTE,dto.getForumId(),ForumConstant.DEFAULT_FORUM, dto.getTag(), dto.getForumEntryId(), ForumModuleType.FORUM.getCode(),GsonHelper.toJson(post),1);
                        break;
                    case 9:
                        ListTopicsRestResponse restResponse = ((ListTopicsRestResponse) response);
                        ListPostCommandResponse targetPostCommandResponse = restResponse.getResponse();

                        // Taken as is from the response; a null anchor ends paging for both the
                        // scroll listener and the adapter.
                        mNextPageAnchor = targetPostCommandResponse.getNextPageAnchor();


                        // A null or zero total resets the count to 0 and ignores any posts in the
                        // response, so mPostDto keeps whatever it held before.
                        if(targetPostCommandResponse.getTotalCount() == null || targetPostCommandResponse.getTotalCount() == 0){
                            mTotalCount = 0;
                        }else{
                            mTotalCount = targetPostCommandResponse.getTotalCount();
                            if (targetPostCommandResponse.getPosts() != null) {
                                List<PostDTO> postDTOs = targetPostCommandResponse.getPosts();
                                // A new page is appended to a non-empty list. A null or empty
                                // list, such as the one left by onNewPostEvent, is replaced by the
                                // response list.
                                if (mPostDto != null && mPostDto.size() > 0) {
                                    mPostDto.addAll(postDTOs);
                                } else {
                                    mPostDto = postDTOs;
                                }
                            }
                        }

                        int totalCount = mTotalCount;
                        String totalCountStr = totalCount + "";
                        if (totalCount > 99) {
                            totalCountStr = "99+";
                        }
                        String titleStr = getResources().getString(R.string.menu_draft) + "(" + totalCountStr + ")";
                        setTitle(titleStr);

                        boolean stopLoadingMore = mNextPageAnchor == null;
                        mAdapter.setStopLoadingMore(stopLoadingMore);
                        // Passing the merged list to the adapter is how a list that was rebuilt
                        // from null reaches the screen.
                        mAdapter.setPostDto(mPostDto);
                        // A list that was empty shows its drafts now, one left empty the empty state.
                        if (mPostDto == null || mPostDto.isEmpty()) {
                            mProgress.loadingSuccessButEmpty();
                        } else {
                            mProgress.loadingSuccess();
                        }
                        break;
                }
            }

            @Override
            public boolean onError(RestRequestBase request, int errorCode, String errorMessage) {
                return false;
            }

            @Override
            public void progressShow() {
                DraftActivity.this.showProgress();
            }

            @Override
            public void progressHide() {
                DraftActivity.this.hideProgress();
            }
        };
    }

    @Override
    public void onItemEditClick(View view, int position) {
        // Positions index mPostDto directly, so the adapter's rows must line up with this list.
        PostDTO dto = mPostDto.get(position);
        onItemDetail(dto);
    }

    @Override
    public void onItemDeleteClick(View view, int position) {
        PostDTO dto = mPostDto.get(position);
        mDeletePosition = position;
        Post post = new Post();
        post.setPostDTO(dto);
        // Only the position is stored here. onComplete's REST_GET_TOPIC_QUERY_FILTERS case removes
        // the entry at that position and updates the count.
        handler.delete(post);

    }

    private void onItemDetail(PostDTO postDTO) {
        Post post = new Post();
        post.setPostDTO(postDTO);
        Long embeddedAppId = postDTO.getEmbeddedAppId();
        // An embedded app id of 3 only shows a toast, an id of 14 first loads the full post
        // through the handler, and any other draft, including one with a null id, opens
        // NewTopicActivity directly as a general post.
        if ( embeddedAppId != null && embeddedAppId.longValue() == 3L ) {
            ToastManager.show(DraftActivity.this, "此类型暂不支持编辑");
        }else if ( embeddedAppId != null && embeddedAppId.longValue() == 14L ) {
            handler.loadPost(postDTO.getForumEntryId(), postDTO);
        } else {
            NewTopicActivity.actionActivity(DraftActivity.this, PostCategory.GENERAL, postDTO.getForumId(), ForumConstant.DEFAULT_FORUM, postDTO.getTag(), postDTO.getForumEntryId(), ForumModuleType.FORUM.getCode(), GsonHelper.toJson(post), 1);
        }
    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Home is routed through onBackPressed, so it also posts DraftUpdateEvent.
            case android.R.id.home: {
                onBackPressed();
                return true;
            }
        }
        return super.onOptionsItemMildSelected(item);
    }

    @Override
    public void onRefresh() {
        // Sends the same request as the scroll listener and uses the current anchor.
        handler.listTopicsRequest(mForumId, mNextPageAnchor);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewPostEvent(NewPostEvent event) {
        // Clearing both fields sends the request with a null anchor, and because mPostDto is null,
        // the next listing response replaces the list instead of appending to it.
        mPostDto = null;
        mNextPageAnchor = null;
        handler.listTopicsRequest(mForumId, mNextPageAnchor);
    }
}
