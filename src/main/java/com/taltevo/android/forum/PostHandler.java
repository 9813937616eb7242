/*
 * Turns a Post or forum ids into command objects for delete, cancel-favorite, list and load, and
 * sends each one through the private send. One shared RestCallback takes the results of all four
 * actions. It also shows the progress indicator while a request runs and hides it otherwise, so
 * subclasses only implement onComplete and onError.
 */
package com.taltevo.android.forum;

import android.app.Activity;

import com.taltevo.android.rest.forum.DeleteTopicRequest;
import com.taltevo.android.rest.forum.GetTopicRequest;
import com.taltevo.android.rest.forum.ListTopicsRequest;
import com.taltevo.android.rest.user.CancelFavoriteRequest;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.forum.DeleteTopicCommand;
import com.taltevo.rest.forum.GetTopicCommand;
import com.taltevo.rest.forum.ListTopicCommand;
import com.taltevo.rest.forum.PostDTO;
import com.taltevo.rest.user.CancelUserFavoriteCommand;
import com.taltevo.rest.user.UserFavoriteTargetType;

/**
 * The post actions of a screen. Each request goes out through the host's call() and its result
 * comes back to onComplete/onError under the request id of the action.
 */
public abstract class PostHandler extends RequestHandler {
    /**
     * The ids must stay distinct, because all four actions report through the same callback and
     * are told apart only by these ids.
     */
    public static final int REST_ID_DELETE = 3;
    public static final int REST_ID_CANCEL_FAVORITE = 4;
    public static final int REST_ID_LIST_TOPICS = 9;
    public static final int REST_ID_LOAD_POST = 10;

    private final RestCallback mRestCallback = new RestCallback() {
        @Override
        public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
            onComplete(request, response);
            // Completion always reports itself handled, whatever onComplete does; an error reports
            // whatever onError returns.
            return true;
        }

        @Override
        public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
            return onError(request, errorCode, errorDescription);
        }

        @Override
        public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
            // Any state other than RUNNING hides the indicator, so both success and failure close
            // it.
            if (state == RestRequestBase.RestState.RUNNING) {
                progressShow();
            } else {
                progressHide();
            }
        }
    };

    public PostHandler(Activity activity) {
        super(activity);
    }

    public void cancelFavorite(Post post) {
        CancelUserFavoriteCommand cmd = new CancelUserFavoriteCommand();
        // The favorite is named by the TOPIC target type plus the post's id, and the Post itself
        // travels on the request.
        cmd.setTargetType(UserFavoriteTargetType.TOPIC.getCode());
        cmd.setTargetId(post.getPostDTO().getId());
        send(new CancelFavoriteRequest(mActivity, cmd, post), REST_ID_CANCEL_FAVORITE);
    }

    public void listTopicsRequest(Long forumId, Long pageAnchor) {
        ListTopicCommand cmd = new ListTopicCommand();
        cmd.setForumId(forumId);
        // forumId and pageAnchor go into the command unchanged, nulls included.
        cmd.setPageAnchor(pageAnchor);
        send(new ListTopicsRequest(mActivity, cmd), REST_ID_LIST_TOPICS);
    }

    public void delete(Post post) {
        DeleteTopicCommand cmd = new DeleteTopicCommand();
        cmd.setForumId(post.getPostDTO().getForumId());
        cmd.setTopicId(post.getPostDTO().getId());
        send(new DeleteTopicRequest(mActivity, cmd), REST_ID_DELETE);
    }

    public void loadPost(Long forumEntryId, PostDTO postDTO) {
        GetTopicCommand cmd = new GetTopicCommand();
        // The forum and topic ids come from the DTO, while the entry id comes from the caller.
        cmd.setForumId(postDTO.getForumId());
        cmd.setForumEntryId(forumEntryId);
        cmd.setTopicId(postDTO.getId());
        send(new GetTopicRequest(mActivity, cmd), REST_ID_LOAD_POST);
    }

    private void send(RestRequestBase request, int id) {
        // The id and the callback are set before request.call() starts the request.
        request.setId(id);
        request.setRestCallback(mRestCallback);
        call(request.call());
    }
}
