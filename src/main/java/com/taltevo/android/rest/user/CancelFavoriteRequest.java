/*
 * Sends a cancel-favorite command and, after the base result handling, brings local state in line
 * with it. The caller-supplied object is the item being unfavorited, and its class must match the
 * command's target type. For a topic, it clears the favorite flag on the Post's DTO and deletes
 * the target id from the cached favorite-topic list. For an activity, it marks the DTO as
 * cancelled, then on a background task removes it from the favorite-activity list cache and
 * updates its entry in the general activity cache. Cache keys come from building the matching list
 * requests and asking them for their API keys.
 */
package com.taltevo.android.rest.user;

import android.content.Context;

import com.taltevo.android.cache.ActivityCache;
import com.taltevo.android.cache.PostCache;
import com.taltevo.android.forum.Post;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.thread.ThreadUtil;
import com.taltevo.android.volley.vendor.thread.WeakAsyncTask;
import com.taltevo.rest.activity.ActivityDTO;
import com.taltevo.rest.business.FavoriteFlagType;
import com.taltevo.rest.forum.PostDTO;
import com.taltevo.rest.user.CancelUserFavoriteCommand;
import com.taltevo.rest.user.ListUserFavoriteActivityCommand;
import com.taltevo.rest.user.ListUserFavoriteTopicCommand;
import com.taltevo.rest.user.UserFavoriteTargetType;

import java.util.ArrayList;
import java.util.List;

public class CancelFavoriteRequest extends RestRequestBase {

    /**
     * The item the cancel applies to: a Post for topics or an ActivityDTO for activities. When
     * null, all local updates are skipped.
     */
    public Object object;

    public CancelFavoriteRequest(Context context, CancelUserFavoriteCommand command, Object object) {
	    super(context, command);
	    setApi("/user/cancelFavorite");
	    this.object = object;
    }

    /**
     * Builds a list request that is never sent, with an empty command, only to read the API key
     * under which the favorite-activity list is cached.
     */
    private String getFavoriteActivityApiKey() {
        ListUserFavoriteActivityCommand cmd = new ListUserFavoriteActivityCommand();
        RestRequestBase request = new ListActivityFavoriteRequest(getContext(), cmd);
        return request.getApiKey();
    }

    /**
     * The command carries the same community and excluded category as the favorite-topic list, so
     * it gives the cache key of that list.
     */
    private String getFavoriteApiKey() {
        List<Long> categoryIds = new ArrayList<>();
        categoryIds.add(1010L);

        ListUserFavoriteTopicCommand cmd = new ListUserFavoriteTopicCommand();
        cmd.setCommunityId(CommunityHelper.getCommunityId());
        cmd.setExcludeCategories(categoryIds);
        RestRequestBase request = new ListTopicFavoriteRequest(getContext(), cmd);

        return request.getApiKey();
    }
    
    /**
     * Casts the stored object to Post, so it applies only to topic cancels; an ActivityDTO here
     * would throw ClassCastException.
     */
    public Post getPost() {
        if (null == object) {
            return null;
        }
        return (Post)object;
    }
    
	@Override
	public void onBackgroundResult() {
		super.onBackgroundResult();
		// This string selects which cast and which cache update apply below.
		String targetType = ((CancelUserFavoriteCommand)getCommand()).getTargetType();

        if (null == object) {
            return;
        }
        if (targetType.equals(UserFavoriteTargetType.TOPIC.getCode())) {
            Post post = (Post) object;

            PostDTO postDTO = post.getPostDTO();
            // The in-memory flag is cleared first. The cache delete then runs on this thread,
            // unlike the activity branch, which defers its cache work to a task.
            postDTO.setFavoriteFlag((byte) 0);
            post.setPostDTO(postDTO);
            PostCache.deleteItemBySence(getContext(), getFavoriteApiKey(), ((CancelUserFavoriteCommand) getCommand()).getTargetId());
        } else if (targetType.equals(UserFavoriteTargetType.ACTIVITY.getCode())) {
            // Declared final so the anonymous task can capture it. Its flag is set before the task
            // is queued, so both cache writes see the cancelled state.
            final ActivityDTO activityDTO = (ActivityDTO) object;
            activityDTO.setFavoriteFlag(FavoriteFlagType.CANCEL_FAVORITE.getCode());
            ThreadUtil.executeAsyncTask(new WeakAsyncTask<Object, Object, Object, Object>(getContext()) {
                @Override
                public Object doInBackground(Object context, Object... params) {
                    // 更新"我收藏的活动"缓存
                    ActivityCache.deleteByApiKey(CancelFavoriteRequest.this.getContext(), getFavoriteActivityApiKey(), activityDTO);
                    // 更新列表的收藏状态
                    ActivityCache.updateItem(CancelFavoriteRequest.this.getContext(), activityDTO);
                    return null;
                }
            });

        } else if (targetType.equals(UserFavoriteTargetType.BIZ.getCode())) {
            
        }
	}

}
