package com.taltevo.android.forum.activity;

import android.app.Activity;

import com.taltevo.android.R;
import com.taltevo.android.forum.PostCategory;

/**
 * The post editor (votes), a screen of the forum module that is not in this source: a plain
 * screen that shows its title and the arguments it was opened with.
 */
public class PostEditorActivity extends NewTopicActivity {

    public static void actionActivity(Activity activity, PostCategory category, Long forumId, int defaultForum,
                                      String tag, Long forumEntryId, Byte moduleType, String postJson, int flag) {
        activity.startActivity(newIntent(activity, PostEditorActivity.class, R.string.forum_post_editor, category,
                forumId, defaultForum, tag, forumEntryId, moduleType, postJson, flag));
    }
}
