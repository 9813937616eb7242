package com.taltevo.android.cache;

import android.content.Context;

import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.user.UserInfo;

/**
 * The signed-in user as a sign-in leaves it: the user id in LocalPreferences and the user's info
 * (region, community, name, phone) as UserInfo JSON under KEY_USER_INFO beside it.
 */
public class UserCacheSupport {
    public static final String KEY_USER_INFO = "user_info";

    /**
     * Null when nobody is signed in.
     */
    public static UserInfo get(Context context) {
        long uid = LocalPreferences.getUid(context);
        if (uid == 0L) {
            return null;
        }
        UserInfo userInfo = GsonHelper.fromJson(LocalPreferences.getString(context, KEY_USER_INFO, "{}"), UserInfo.class);
        userInfo.setId(uid);
        return userInfo;
    }
}
