/*
 * Fetches one page of the user's own task posts for a scene and keeps paging state that callers
 * read after onBackgroundResult. The page's post DTOs are written to PostCache under this
 * request's API key on a background task. When the command has no page anchor, the page is treated
 * as the first and its posts replace the cached list; otherwise the posts are merged into it.
 */
package com.taltevo.android.rest.org;

import android.content.Context;

import com.taltevo.android.cache.PostCache;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.thread.ThreadUtil;
import com.taltevo.android.volley.vendor.thread.WeakAsyncTask;
import com.taltevo.rest.ui.organization.ListTaskPostsCommand;
import com.taltevo.rest.ui.organization.ListTaskPostsResponse;
import com.taltevo.rest.ui.organization.OrgListMyTaskPostsBySceneRestResponse;

import java.util.List;

public class ListMyTaskPostsBySceneRequest extends RestRequestBase {

	/**
	 * Holds the server's anchor for the next page, replaced on each parsed response, including by
	 * null.
	 */
	public Long nextPageAnchor = null;
	/**
	 * Only moves from true to false, when the server sends no next anchor.
	 */
	public boolean hasNext = true;
	/**
	 * True only for an empty first page; an empty later page returns before this point.
	 */
	public boolean isEmpty = false;

	public ListMyTaskPostsBySceneRequest(Context context, ListTaskPostsCommand command) {
		super(context, command);
		setApi("/ui/org/listMyTaskPostsByScene");
		setResponseClazz(OrgListMyTaskPostsBySceneRestResponse.class);
	}

	public Long getNextPageAnchor() {
		return nextPageAnchor;
	}

	public boolean isEmpty() {
		return isEmpty;
	}

	public boolean isHasNext() {
		return hasNext;
	}

	@Override
	public void onBackgroundResult() {
		super.onBackgroundResult();
		// If the response was not parsed, the method returns before any field or cache changes.
		if (null == getRestResponse()) {
			return;
		}
		
		ListTaskPostsResponse response = ((OrgListMyTaskPostsBySceneRestResponse)getRestResponse()).getResponse();
		if (null == response) {
			return;	
		}
		
		nextPageAnchor = response.getNextPageAnchor();
		
		List postDTOs = response.getDtos();
				
		// A missing anchor ends paging. A value such as 7 keeps hasNext true and is handed out by
		// getNextPageAnchor.
		if (null == nextPageAnchor) {
			hasNext = false;
		}
		
		if (null == postDTOs || postDTOs.size() == 0) {
			// An empty later page leaves the cache untouched
			if (null != ((ListTaskPostsCommand)getCommand()).getPageAnchor()) {
				return;
			}
			// The empty first page is still written, so updateAll receives the null or empty list.
			isEmpty = true;
		}
		// The cache update runs asynchronously, tied to this request's context, and may complete
		// after this method returns.
		ThreadUtil.executeAsyncTask(new WeakAsyncTask<Object, Object, Object, Object>(getContext()) {
			@Override
			public Object doInBackground(Object context, Object... params) {
				// The first page, with no command anchor, replaces the list stored under the API
				// key; later pages go through incrementUpdate.
				if (null == ((ListTaskPostsCommand)getCommand()).getPageAnchor()) {
					PostCache.updateAll(ListMyTaskPostsBySceneRequest.this.getContext(), getApiKey(), postDTOs);
				} else {
					PostCache.incrementUpdate(ListMyTaskPostsBySceneRequest.this.getContext(), getApiKey(), postDTOs);
				}
				
				return null;
			}
		});
	}

}
