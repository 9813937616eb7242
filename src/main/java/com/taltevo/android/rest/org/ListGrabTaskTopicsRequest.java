/*
 * Requests one page of grab-task topics and, when onBackgroundResult runs, records the paging
 * state and writes the page's post DTOs into PostCache under this request's API key. A null page
 * anchor in the command marks the first page. Its results replace the cached list, while a later
 * page goes through an incremental cache update. Callers read getNextPageAnchor, isHasNext and
 * isEmpty after the result has been handled, to decide whether to fetch more or show an empty
 * state.
 */
package com.taltevo.android.rest.org;

import android.content.Context;

import com.taltevo.android.cache.PostCache;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.thread.ThreadUtil;
import com.taltevo.android.volley.vendor.thread.WeakAsyncTask;
import com.taltevo.rest.ui.organization.ListTaskPostsCommand;
import com.taltevo.rest.ui.organization.ListTaskPostsResponse;
import com.taltevo.rest.ui.organization.OrgListGrabTaskTopicsRestResponse;

import java.util.List;

public class ListGrabTaskTopicsRequest extends RestRequestBase {

	/**
	 * Holds the anchor the server returned for the following page. It is overwritten on every
	 * parsed response, so a null from the server also clears it.
	 */
	public Long nextPageAnchor = null;
	/**
	 * Starts true and is only ever cleared, when a response carries no next anchor; nothing on
	 * this instance sets it back to true.
	 */
	public boolean hasNext = true;
	/**
	 * Set only when the first page, whose command has no anchor, comes back with no DTOs.
	 */
	public boolean isEmpty = false;

	public ListGrabTaskTopicsRequest(Context context, ListTaskPostsCommand command) {
		super(context, command);
		setApi("/ui/org/listGrabTaskTopics");
		setResponseClazz(OrgListGrabTaskTopicsRestResponse.class);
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
		// With no parsed response, all paging fields keep their previous values and the cache is
		// not touched.
		if (null == getRestResponse()) {
			return;
		}
		
		ListTaskPostsResponse response = ((OrgListGrabTaskTopicsRestResponse)getRestResponse()).getResponse();
		if (null == response) {
			return;	
		}
		
		nextPageAnchor = response.getNextPageAnchor();
		
		List postDTOs = response.getDtos();
				
		// For example, an anchor of 42 keeps hasNext true and is exposed through
		// getNextPageAnchor; a null anchor means this page was the last.
		if (null == nextPageAnchor) {
			hasNext = false;
		}
		
		if (null == postDTOs || postDTOs.size() == 0) {
			// An empty later page leaves the cache untouched
			if (null != ((ListTaskPostsCommand)getCommand()).getPageAnchor()) {
				return;
			}
			// An empty first page still falls through, so updateAll runs with the empty or null
			// list for this key.
			isEmpty = true;
		}
		// The cache write is handed to an async task, so it can finish after this method has
		// returned.
		ThreadUtil.executeAsyncTask(new WeakAsyncTask<Object, Object, Object, Object>(getContext()) {
			@Override
			public Object doInBackground(Object context, Object... params) {
				// This repeats the anchor test above: the first page replaces the keyed cache
				// contents, and later pages are applied incrementally.
				if (null == ((ListTaskPostsCommand)getCommand()).getPageAnchor()) {
					PostCache.updateAll(ListGrabTaskTopicsRequest.this.getContext(), getApiKey(), postDTOs);
				} else {
					PostCache.incrementUpdate(ListGrabTaskTopicsRequest.this.getContext(), getApiKey(), postDTOs);
				}
				
				return null;
			}
		});
	}

}
