package com.taltevo.android.card;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.taltevo.android.vendor.module.accesscontrol.PlainScreenActivity;

/**
 * The smart card (一卡通), the smart-card route's screen, of a module that is not in this source: a
 * plain screen that shows its title and the arguments it was opened with.
 */
public class SmartCardActivity extends PlainScreenActivity {

    public static void actionActivity(Context context, Bundle bundle) {
        Intent intent = new Intent(context, SmartCardActivity.class).putExtras(bundle);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
