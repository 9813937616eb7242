package com.taltevo.android.oa.enterprisenotice.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;

/**
 * An enterprise notice, a screen of the notice module that is not in this source: a plain screen
 * that shows the notice's title and the arguments it was opened with.
 */
public class EnterpriseNoticeDetailActivity extends BaseFragmentActivity {

    public static void actionActivity(Context context, Long id, Long organizationId, String title, long source) {
        Intent intent = new Intent(context, EnterpriseNoticeDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("organizationId", organizationId);
        intent.putExtra("title", title);
        intent.putExtra("source", source);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra("title");
        if (title != null) {
            setTitle(title);
        }
        StringBuilder text = new StringBuilder(getTitle());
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
