/*
 * Opens the topic editor by packing its arguments into Intent extras. The shorter actionActivity
 * passes a null postJson and a flag of 0. newIntent takes the target class and a title resource,
 * so code in this package can start another screen with the same extras.
 */
package com.taltevo.android.forum.activity;

import android.app.Activity;
import android.content.Intent;

import com.taltevo.android.R;
import com.taltevo.android.forum.PostCategory;
import com.taltevo.android.vendor.module.accesscontrol.PlainScreenActivity;

/**
 * The topic editor, a screen of the forum module that is not in this source: a plain screen that
 * shows its title and the arguments it was opened with.
 */
public class NewTopicActivity extends PlainScreenActivity {

    public static void actionActivity(Activity activity, PostCategory category, Long forumId, int defaultForum,
                                      String tag, Long forumEntryId, Byte moduleType) {
        actionActivity(activity, category, forumId, defaultForum, tag, forumEntryId, moduleType, null, 0);
    }

    public static void actionActivity(Activity activity, PostCategory category, Long forumId, int defaultForum,
                                      String tag, Long forumEntryId, Byte moduleType, String postJson, int flag) {
        activity.startActivity(newIntent(activity, NewTopicActivity.class, R.string.forum_new_topic, category,
                forumId, defaultForum, tag, forumEntryId, moduleType, postJson, flag));
    }

    static Intent newIntent(Activity activity, Class<?> clazz, int titleResId, PostCategory category, Long forumId,
                            int defaultForum, String tag, Long forumEntryId, Byte moduleType, String postJson, int flag) {
        Intent intent = new Intent(activity, clazz);
        // The title is resolved from titleResId here, so the extra holds the text, not the
        // resource id.
        intent.putExtra("displayName", activity.getString(titleResId));
        // The category goes in as its enum name, e.g. "VOTE"; a null category makes name() throw.
        intent.putExtra("category", category.name());
        // forumId, forumEntryId and moduleType are boxed values, so null is accepted and stored as
        // a null extra.
        intent.putExtra("forumId", forumId);
        intent.putExtra("defaultForum", defaultForum);
        intent.putExtra("tag", tag);
        intent.putExtra("forumEntryId", forumEntryId);
        intent.putExtra("moduleType", moduleType);
        intent.putExtra("json", postJson);
        intent.putExtra("flag", flag);
        return intent;
    }
}
