package com.taltevo.android.rest.forum;

import android.content.Context;

import com.taltevo.android.cache.PostCache;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.forum.ListPostCommandResponse;
import com.taltevo.rest.forum.ListTopicsRestResponse;
import com.taltevo.rest.forum.PostDTO;

import java.util.List;

/**
 * One page of the posts a topic filter's url lists (the url is the filter's action url with its
 * query). The page is stored in the post cache under this request's api key: a first page replaces
 * the stored posts, a later one adds to them.
 */
public class ListFilterTopicsRequest extends RestRequestBase {
    private Long mNextAnchor;
    private boolean mHasNext = true;
    private boolean mEmpty;

    public ListFilterTopicsRequest(Context context, String url, Long pageAnchor) {
        super(context, new Page(pageAnchor));
        setApi(url);
        setResponseClazz(ListTopicsRestResponse.class);
    }

    public Long getNextAnchor() {
        return mNextAnchor;
    }

    public boolean isHasNext() {
        return mHasNext;
    }

    public boolean isEmpty() {
        return mEmpty;
    }

    @Override
    public void onBackgroundResult() {
        super.onBackgroundResult();
        ListPostCommandResponse response = ((ListTopicsRestResponse) getRestResponse()).getResponse();
        List<PostDTO> posts = response == null ? null : response.getPosts();
        mNextAnchor = response == null ? null : response.getNextPageAnchor();
        mHasNext = mNextAnchor != null;
        if (((Page) getCommand()).pageAnchor == null) {
            mEmpty = posts == null || posts.isEmpty();
            PostCache.updateAll(getContext(), getApiKey(), posts);
        } else {
            PostCache.incrementUpdate(getContext(), getApiKey(), posts);
        }
    }

    private static class Page {
        Long pageAnchor;

        Page(Long pageAnchor) {
            this.pageAnchor = pageAnchor;
        }
    }
}
