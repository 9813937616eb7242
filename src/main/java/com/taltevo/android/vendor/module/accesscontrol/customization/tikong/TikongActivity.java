/*
 * Starts the elevator screen with a fixed "displayName" extra.
 */
package com.taltevo.android.vendor.module.accesscontrol.customization.tikong;

import android.content.Context;
import android.content.Intent;

import com.taltevo.android.vendor.module.accesscontrol.PlainScreenActivity;

/**
 * The elevator's floors (a screen not in this source).
 */
public class TikongActivity extends PlainScreenActivity {

    /**
     * No new-task flag is added, so the context should be an Activity.
     */
    public static void actionActivity(Context context) {
        context.startActivity(new Intent(context, TikongActivity.class).putExtra("displayName", "梯控"));
    }
}
