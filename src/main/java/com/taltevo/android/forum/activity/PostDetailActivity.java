/*
 * Shows one forum topic in full, fetched from the server when the screen is created. onCreate
 * shows the loading state, then sends a GetTopicRequest for the forum and topic ids from the
 * intent, with this activity as the callback. The reply either shows the empty state, or builds
 * the detail PostView for the post's kind and binds it. A failed request shows the blocked-network
 * state with the error code. actionActivity is the way in, since it writes the extras that
 * onCreate reads.
 */
package com.taltevo.android.forum.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.forum.Post;
import com.taltevo.android.forum.display.PostView;
import com.taltevo.android.forum.display.PostViewFactory;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.rest.forum.GetTopicRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.forum.GetTopicCommand;
import com.taltevo.rest.forum.GetTopicRestResponse;
import com.taltevo.rest.forum.PostDTO;

/**
 * The post detail, a screen of the forum module that is not in this source, in its plainest form:
 * it fetches the topic and shows its body as a detail. option and entrancePrivilege (task posts)
 * are only passed along.
 */
public class PostDetailActivity extends BaseFragmentActivity implements RestCallback {

    /**
     * Puts the ids and both strings in as extras under the keys that onCreate reads back.
     */
    public static void actionActivity(Activity activity, Long forumId, Long topicId, String option, String entrancePrivilege) {
        Intent intent = new Intent(activity, PostDetailActivity.class);
        intent.putExtra("forumId", forumId);
        intent.putExtra("topicId", topicId);
        intent.putExtra("option", option);
        intent.putExtra("entrancePrivilege", entrancePrivilege);
        activity.startActivity(intent);
    }

    private ViewGroup mContent;
    private UiProgress mProgress;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_detail);
        setTitle(R.string.forum_post_detail);
        mContent = findViewById(R.id.layout_post_content);
        mProgress = new UiProgress(this, null);
        // The progress view works across the root and the content container, so loading() and the
        // later success, empty or blocked calls switch the screen between states.
        mProgress.attach((ViewGroup) findViewById(R.id.root_container), findViewById(R.id.content_container));
        mProgress.loading();

        GetTopicCommand cmd = new GetTopicCommand();
        // An id that is absent from the intent is read as 0 and sent as it is.
        cmd.setForumId(getIntent().getLongExtra("forumId", 0L));
        cmd.setTopicId(getIntent().getLongExtra("topicId", 0L));
        GetTopicRequest request = new GetTopicRequest(this, cmd);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // The callback is only registered on a GetTopicRequest, so the response is cast to its own
        // type.
        PostDTO postDTO = ((GetTopicRestResponse) response).getResponse();
        // A reply with no post body ends in the empty state, and no view is built.
        if (postDTO == null) {
            mProgress.loadingSuccessButEmpty();
            return true;
        }
        // No PostHandler is passed, and the detail display type makes a text-and-one-image post
        // use TxtImgInDetail.
        PostView postView = PostViewFactory.newPostView(this, null, PostViewFactory.getType(postDTO), PostView.DISPLAY_TYPE_DETAIL);
        // getView() builds the view once and caches it, so the view added here is the same one
        // that bindData fills just below.
        mContent.addView(postView.getView());
        postView.bindData(Post.wrap(postDTO));
        mProgress.loadingSuccess();
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        // The error description is not used; only the code goes to the progress view.
        mProgress.networkblocked(errorCode);
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
    }
}
