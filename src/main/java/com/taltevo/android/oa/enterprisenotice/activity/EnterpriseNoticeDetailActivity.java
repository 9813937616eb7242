package com.taltevo.android.oa.enterprisenotice.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.taltevo.android.vendor.module.accesscontrol.PlainScreenActivity;

/**
 * An enterprise notice, a screen of the notice module that is not in this source: a plain screen
 * that shows the notice's title and the arguments it was opened with.
 */
public class EnterpriseNoticeDetailActivity extends PlainScreenActivity {

    public static void actionActivity(Context context, Long id, Long organizationId, String title, long source) {
        Intent intent = new Intent(context, EnterpriseNoticeDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("organizationId", organizationId);
        intent.putExtra("title", title);
        intent.putExtra("displayName", title);
        intent.putExtra("source", source);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
