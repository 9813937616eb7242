/*
 * Loads one page of task posts for a scene and, in onBackgroundResult, stores the paging anchor,
 * the has-more flag and an empty-first-page flag for callers. The returned post DTOs are saved to
 * PostCache under this request's API key on a background task. A command without a page anchor is
 * the first page and replaces the cached list; any later page is applied incrementally.
 */
package com.taltevo.android.rest.org;

import android.content.Context;

import com.taltevo.android.cache.PostCache;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.thread.ThreadUtil;
import com.taltevo.android.volley.vendor.thread.WeakAsyncTask;
import com.taltevo.rest.ui.organization.ListTaskPostsCommand;
import com.taltevo.rest.ui.organization.ListTaskPostsResponse;
import com.taltevo.rest.ui.organization.OrgListTaskPostsBySceneRestResponse;

import java.util.List;

public class ListTaskPostsBySceneRequest extends RestRequestBase {

	/**
	 * The next-page anchor from the last parsed response. A null from the server overwrites an
	 * earlier value.
	 */
	public Long nextPageAnchor = null;
	/**
	 * Cleared once the server omits the next anchor, and never set back to true on this instance.
	 */
	public boolean hasNext = true;
	/**
	 * Set only when the first page comes back with a null or empty DTO list.
	 */
	public boolean isEmpty = false;

	public ListTaskPostsBySceneRequest(Context context, ListTaskPostsCommand command) {
		super(context, command);
		setApi("/ui/org/listTaskPostsByScene");
		setResponseClazz(OrgListTaskPostsBySceneRestResponse.class);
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
		// A missing response returns early, leaving all fields and the cache as they were.
		if (null == getRestResponse()) {
			return;
		}
		
		ListTaskPostsResponse response = ((OrgListTaskPostsBySceneRestResponse)getRestResponse()).getResponse();
		if (null == response) {
			return;	
		}
		
		nextPageAnchor = response.getNextPageAnchor();
		
		List postDTOs = response.getDtos();
				
		// For example, an anchor of 15 leaves hasNext true and is what getNextPageAnchor returns;
		// a null anchor marks the last page.
		if (null == nextPageAnchor) {
			hasNext = false;
		}
		
		if (null == postDTOs || postDTOs.size() == 0) {
			// An empty later page leaves the cache untouched
			if (null != ((ListTaskPostsCommand)getCommand()).getPageAnchor()) {
				return;
			}
			// An empty first page continues, so the cached list for this key is replaced with the
			// empty or null list.
			isEmpty = true;
		}
		// The write runs in a WeakAsyncTask off this thread, so the cache may update after this
		// method has returned.
		ThreadUtil.executeAsyncTask(new WeakAsyncTask<Object, Object, Object, Object>(getContext()) {
			@Override
			public Object doInBackground(Object context, Object... params) {
				// Without a command anchor the cache is replaced; with one, these posts are merged
				// in through incrementUpdate.
				if (null == ((ListTaskPostsCommand)getCommand()).getPageAnchor()) {
					PostCache.updateAll(ListTaskPostsBySceneRequest.this.getContext(), getApiKey(), postDTOs);
				} else {
					PostCache.incrementUpdate(ListTaskPostsBySceneRequest.this.getContext(), getApiKey(), postDTOs);
				}
				
				return null;
			}
		});
	}

}
