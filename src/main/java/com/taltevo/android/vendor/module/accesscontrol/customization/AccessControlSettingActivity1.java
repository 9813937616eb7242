package com.taltevo.android.vendor.module.accesscontrol.customization;

import android.content.Context;
import android.content.Intent;

import com.taltevo.android.vendor.module.accesscontrol.PlainScreenActivity;

/**
 * Access-control settings (a screen not in this source).
 */
public class AccessControlSettingActivity1 extends PlainScreenActivity {

    /**
     * No new-task flag is added, so the context passed in needs to be an Activity.
     */
    public static void actionActivity(Context context) {
        context.startActivity(new Intent(context, AccessControlSettingActivity1.class).putExtra("displayName", "设置"));
    }
}
