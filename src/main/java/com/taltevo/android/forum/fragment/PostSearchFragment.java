/*
 * Runs a keyword search over forum posts inside a generic fragment-hosting activity, which is
 * started with an intent carrying the entry mode and forum id. Every edit to the search box resets
 * paging and asks for a first page. Scrolling to the end by touch asks for the next page, using
 * the anchor returned by the previous response. The LoadingFooter state works as the gate:
 * search() only sends while it is Idle and sets it to Loading, and the callbacks move it back to
 * Idle or TheEnd. Results build up in postDTOs, the list the adapter reads.
 */
package com.taltevo.android.forum.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.forum.ForumHelper;
import com.taltevo.android.forum.adapter.PostResultAdapter;
import com.taltevo.android.rest.forum.SearchRequest;
import com.taltevo.android.scene.SceneHelper;
import com.taltevo.android.sdk.widget.CleanableEditText;
import com.taltevo.android.sdk.widget.LoadingFooter;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.main.view.UiSceneView;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.forum.PostDTO;
import com.taltevo.rest.forum.SearchRestResponse;
import com.taltevo.rest.ui.forum.SearchTopicBySceneCommand;

import java.util.ArrayList;
import java.util.List;

/**
 * 帖子搜索
 */
public class PostSearchFragment extends BaseFragment implements RestCallback {
    //搜索入口
    public static final String KEY_ACTION_TYPE = "key_action_type";
    /**
     * Carries the forum id. parseArgument reads it with a default of 0.
     */
    public static final String KEY_TARGET_FORUM = "key_target_forum";
    /**
     * In search(), ACTION_TYPE_GLOBAL sends search flag 1 and any other action type sends flag 0.
     */
    public static final int ACTION_TYPE_GLOBAL = 1;
    public static final int ACTION_TYPE_LOCAL = 2;
    public ListView listView;
    public PostResultAdapter adapter;
    public LoadingFooter loadingFooter;
    public CleanableEditText tvSearch;
    /**
     * The adapter gets this same list instance in onViewCreated. It is changed in place with
     * clear/addAll and is never replaced, so notifyDataSetChanged shows the new contents.
     */
    public List<PostDTO> postDTOs = new ArrayList<>();
    public UiSceneView mUiSceneView;
    public FrameLayout mFrameContainer;

    public int actionType = ACTION_TYPE_GLOBAL;//两个入口
    public long forumId;
    /**
     * A null anchor means the first page. After a response it holds that response's next-page
     * anchor, and null there means there are no more pages.
     */
    public Long pageAnchor = null;
    /**
     * Current search text. While it is empty, search() sends nothing.
     */
    public String keyword = "";

    /**
     * The fragment class name goes in the "fragmentName" extra. The mode and forum id go in as
     * intent extras, not fragment arguments, which is why parseArgument reads the host activity's
     * intent.
     */
    public static void actionActivity(Context context, int actionType, long forumId) {
        Intent intent = new Intent(context, FragmentLaunch.class);
        intent.putExtra("fragmentName", PostSearchFragment.class.getName());
        intent.putExtra(KEY_ACTION_TYPE, actionType);
        intent.putExtra(KEY_TARGET_FORUM, forumId);
        context.startActivity(intent);
    }

    /**
     * If an extra is missing, global mode and forum id 0 are used.
     */
    private void parseArgument() {
        actionType = getActivity().getIntent().getIntExtra(KEY_ACTION_TYPE, ACTION_TYPE_GLOBAL);
        forumId = getActivity().getIntent().getLongExtra(KEY_TARGET_FORUM, 0L);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_post_search, container, false);
        listView = (ListView) contentView.findViewById(R.id.list_shots);
        tvSearch = (CleanableEditText) contentView.findViewById(R.id.txt_search);
        mFrameContainer = (FrameLayout) contentView.findViewById(R.id.frame_container);
        // The scene view wraps the list inside the frame container. It starts in the EMPTY scene
        // with the empty_result message, because nothing is searched until text is typed.
        mUiSceneView = new UiSceneView(getActivity(), listView);
        mFrameContainer.addView(mUiSceneView.getView());
        mUiSceneView.setEmptyMsg(R.string.empty_result);
        mUiSceneView.updateUIStatus(UiSceneView.UiScene.EMPTY);
        parseArgument();
        setTitle(R.string.button_search);
        return contentView;
    }


    @Override
    public boolean onRestComplete(RestRequestBase restRequest, RestResponseBase restResponseBase) {
        // Responses for a query that is not the current non-empty keyword are ignored. For
        // example, typing "ab" and then "abc" drops the late "ab" response. If the keyword has
        // since become empty, the response is still applied.
        SearchTopicBySceneCommand cmd = (SearchTopicBySceneCommand) restRequest.getCommand();
        if (!keyword.equals(cmd.getQueryString()) && !Utils.isNullString(keyword))
            return true;
        // A request sent with a null anchor was a first-page request, so the old results are
        // replaced rather than appended to.
        if (cmd.getPageAnchor() == null)
            postDTOs.clear();
        List<PostDTO> postDTOList = ((SearchRestResponse) restResponseBase).getResponse().getPosts();
        pageAnchor = ((SearchRestResponse) restResponseBase).getResponse().getNextPageAnchor();
        if (pageAnchor == null) {
            loadingFooter.setState(LoadingFooter.State.TheEnd);
        }
        // When the page has posts, the footer goes to Idle if another anchor came back, letting
        // scrolling fetch more. Otherwise it goes to TheEnd.
        if (postDTOList != null && postDTOList.size() > 0) {
            if (pageAnchor == null) {
                loadingFooter.setState(LoadingFooter.State.TheEnd);
            } else {
                loadingFooter.setState(LoadingFooter.State.Idle);
            }

            postDTOs.addAll(postDTOList);
            mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_SUCCESS);
        } else {
            loadingFooter.setState(LoadingFooter.State.TheEnd);
            mUiSceneView.updateUIStatus(UiSceneView.UiScene.EMPTY);
        }
        // The adapter is only notified while the fragment is attached to its activity.
        if (isAdded()) {
            adapter.notifyDataSetChanged();
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase restRequest, int i, String s) {
        // Setting the footer back to Idle lets a later scroll or edit send a request again.
        loadingFooter.setState(LoadingFooter.State.Idle);
        mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_FAILED);
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase restRequest, RestRequestBase.RestState state) {
        // Only RUNNING is handled, to show the loading scene. Other states leave the scene to the
        // complete and error callbacks.
        switch (state) {
            case RUNNING:
                mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING);
                break;

            default:
                break;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new PostResultAdapter(getActivity(), postDTOs);
        loadingFooter = new LoadingFooter(getActivity());
        // The footer is added before setAdapter, which older ListView versions require. It is
        // added with null data and as not selectable, so it is never treated as a post.
        listView.addFooterView(loadingFooter.getView(), null, false);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new OnMildItemClickListener() {
            @Override
            public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
                // At the footer position getItemAtPosition returns null, so the null check ignores
                // taps on the footer.
                PostDTO postDTO = (PostDTO) listView.getItemAtPosition(position);
                if (postDTO != null && postDTO.getId() != null) {
                    ForumHelper.gotoDetail(getActivity(), postDTO);
                }
            }
        });
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            // This flag is true only from a touch scroll until the list goes idle. A fling does
            // not change it, so a fling that follows a touch still counts. Layout-driven onScroll
            // calls, such as after notifyDataSetChanged, do not load pages.
            public boolean isUserOperation;

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                switch (scrollState) {
                    case SCROLL_STATE_IDLE:
                        isUserOperation = false;
                        break;

                    case SCROLL_STATE_TOUCH_SCROLL:
                        isUserOperation = true;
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
                // A page loads when the last visible row reaches the end and there are real rows
                // besides header and footer. For example, 20 posts plus 1 footer gives a total of
                // 21. With first 15 and 6 visible, 15 + 6 >= 21, so the next page is requested.
                if (firstVisibleItem + visibleItemCount >= totalItemCount
                        && totalItemCount != 0
                        && totalItemCount != listView.getHeaderViewsCount() + listView.getFooterViewsCount()
                        && adapter.getCount() > 0) {
                    search();
                }
            }
        });
        tvSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Forcing Idle here overrides a Loading state, so a new query starts at once even
                // while an older request is still running. Its late response is later dropped by
                // the keyword check.
                keyword = s != null ? s.toString() : "";
                loadingFooter.setState(LoadingFooter.State.Idle);
                pageAnchor = null;
                search();
            }
        });
    }

    private void search() {
        // The footer is null before onViewCreated. Only the Idle state lets a request through,
        // which stops duplicate page requests.
        if (loadingFooter != null && loadingFooter.getState() == LoadingFooter.State.Idle) {
            if (Utils.isNullString(keyword)) {
                loadingFooter.setState(LoadingFooter.State.Idle);
                return;
            }
            SearchTopicBySceneCommand cmd = new SearchTopicBySceneCommand();
            cmd.setQueryString(keyword);
            cmd.setPageAnchor(pageAnchor);
            cmd.setSceneToken(SceneHelper.getToken());
            if (actionType == ACTION_TYPE_GLOBAL) {
                cmd.setSearchFlag(1);
            } else {
                cmd.setSearchFlag(0);
            }
            SearchRequest request = new SearchRequest(getActivity(), cmd);
            request.setRestCallback(this);
            // The footer is set to Loading before executing, so scroll callbacks that arrive
            // meanwhile do not send another request.
            loadingFooter.setState(LoadingFooter.State.Loading);
            executeRequest(request.call());
        }
    }
}
