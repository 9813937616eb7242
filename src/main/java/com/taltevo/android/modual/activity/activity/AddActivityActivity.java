package com.taltevo.android.modual.activity.activity;

import android.content.Context;
import android.content.Intent;

import com.taltevo.android.vendor.module.accesscontrol.PlainScreenActivity;

/**
 * The activity-post editor, a screen of the activity module that is not in this source: a plain
 * screen that shows its title and the arguments it was opened with.
 */
public class AddActivityActivity extends PlainScreenActivity {

    public static void actionActivity(Context context, Byte locationScope, boolean official, long postId, long categoryId,
                                      String tag, long forumEntryId, Byte moduleType) {
        Intent intent = new Intent(context, AddActivityActivity.class);
        intent.putExtra("locationScope", locationScope);
        intent.putExtra("official", official);
        intent.putExtra("postId", postId);
        intent.putExtra("categoryId", categoryId);
        intent.putExtra("tag", tag);
        intent.putExtra("forumEntryId", forumEntryId);
        intent.putExtra("moduleType", moduleType);
        context.startActivity(intent);
    }
}
