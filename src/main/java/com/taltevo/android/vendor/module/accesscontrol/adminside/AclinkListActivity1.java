package com.taltevo.android.vendor.module.accesscontrol.adminside;

import android.content.Context;
import android.content.Intent;

import com.taltevo.android.vendor.module.accesscontrol.PlainScreenActivity;

/**
 * Door management, also the access-manage route's screen (a screen not in this source).
 */
public class AclinkListActivity1 extends PlainScreenActivity {

    public static void actionActivity(Context context) {
        context.startActivity(new Intent(context, AclinkListActivity1.class).putExtra("displayName", "门禁管理"));
    }
}
