package com.taltevo.android.cache;

import android.content.Context;

import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.rest.user.UserInfo;

/**
 * The signed-in user as far as this app keeps it: the user id a sign-in left in LocalPreferences.
 */
public class UserCacheSupport {

    /**
     * Null when nobody is signed in.
     */
    public static UserInfo get(Context context) {
        long uid = LocalPreferences.getUid(context);
        if (uid == 0L) {
            return null;
        }
        UserInfo userInfo = new UserInfo();
        userInfo.setId(uid);
        return userInfo;
    }
}
