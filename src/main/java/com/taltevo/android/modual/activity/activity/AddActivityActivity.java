package com.taltevo.android.modual.activity.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;

/**
 * The activity-post editor, a screen of the activity module that is not in this source: a plain
 * screen that shows its title and the arguments it was opened with.
 */
public class AddActivityActivity extends BaseFragmentActivity {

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

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.menu_new_activity);
        StringBuilder text = new StringBuilder(getString(R.string.menu_new_activity));
        Bundle extras = getIntent().getExtras();
        for (String key : extras.keySet()) {
            text.append('\n').append(key).append(": ").append(extras.get(key));
        }
        TextView textView = new TextView(this);
        textView.setId(R.id.tv_arguments);
        textView.setText(text);
        setContentView(textView);
    }
}
