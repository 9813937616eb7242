/*
 * Funnels every address entry point into one launcher that picks the screen to open:
 * AuthenticationCenterActivity when RongJiangUtils.isRongJiang() is true, otherwise
 * AllAddressActivity. The shorter overloads pass an empty display name or null extras.
 */
package com.taltevo.android.modual.address;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.taltevo.android.annotation.Router;
import com.taltevo.android.vendor.custom.rongjiang.activity.AuthenticationCenterActivity;
import com.taltevo.android.vendor.custom.rongjiang.util.RongJiangUtils;

public class AddressOpenHelper {

    /**
     * Serves both router paths; router-supplied extras pass through with no display name added.
     */
    @Router(value = {"address/list", "address/index"})
    public static void actionActivity(Context context, Bundle extras) {
        actionActivity(context, "", extras);
    }

    public static void actionActivity(Context context) {
        actionActivity(context, "", null);
    }

    public static void actionActivity(Context context, String displayName) {
        actionActivity(context, displayName, null);
    }

    public static void actionActivity(Context context, String displayName, Bundle extras) {
        // A null bundle is replaced so the display name can always be stored; a null or empty
        // displayName adds no key.
        if (extras == null) {
            extras = new Bundle();
        }
        if (!TextUtils.isEmpty(displayName)) {
            extras.putString("displayName", displayName);
        }
        Intent intent;
        if (RongJiangUtils.isRongJiang()) {
            intent = new Intent(context, AuthenticationCenterActivity.class);
        } else {
            intent = new Intent(context, AllAddressActivity.class);
        }
        intent.putExtras(extras);
        context.startActivity(intent);
    }
}
