package com.taltevo.android.vendor.module.accesscontrol.customization;

import android.content.Context;
import android.content.Intent;

import com.taltevo.android.vendor.module.accesscontrol.userside.MyNewKeyActivity;

/**
 * The older entry to my keys (home menu, access-control/mykeys route): the same key list.
 */
public class MykeyActivity extends MyNewKeyActivity {

    public static void actionActivity(Context context, int type) {
        context.startActivity(new Intent(context, MykeyActivity.class).putExtra("type", type));
    }
}
