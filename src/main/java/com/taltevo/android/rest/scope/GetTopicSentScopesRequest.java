/*
 * Configures a GET request for the topic sent-scopes endpoint, with the body parsed into
 * ForumGetTopicSentScopesRestResponse. Its result override runs the base handling and then queues
 * a background task whose body returns null. This request therefore stores nothing of its own.
 */
package com.taltevo.android.rest.scope;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.thread.ThreadUtil;
import com.taltevo.android.volley.vendor.thread.WeakAsyncTask;
import com.taltevo.rest.ui.forum.ForumGetTopicSentScopesRestResponse;
import com.taltevo.rest.ui.forum.GetTopicSentScopeCommand;

public class GetTopicSentScopesRequest extends RestRequestBase {

	public GetTopicSentScopesRequest(Context context, GetTopicSentScopeCommand command) {
		super(context, command);
		setMethod(Method.GET);
		setApi("/ui/forum/getTopicSentScopes");
		setResponseClazz(ForumGetTopicSentScopesRestResponse.class);
	}

	@Override
	public void onBackgroundResult() {
		super.onBackgroundResult();
		ThreadUtil.executeAsyncTask(new WeakAsyncTask<Object, Object, Object, Object>(getContext()) {
			@Override
			public Object doInBackground(Object context, Object... params) {
				return null;
			}
		});
	}

}
