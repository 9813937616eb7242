/*
 * Opens the detail screen of a post from its PostDTO, passing the post's forum id and post id.
 */
package com.taltevo.android.forum;

import android.app.Activity;

import com.taltevo.android.forum.activity.PostDetailActivity;
import com.taltevo.rest.forum.PostDTO;

public class ForumHelper {

    public static void gotoDetail(Activity activity, PostDTO postDTO) {
        PostDetailActivity.actionActivity(activity, postDTO.getForumId(), postDTO.getId(), null, "");
    }
}
