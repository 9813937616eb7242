/*
 * Gates an action on sign-in. verify returns true when local preferences record a logged-in user;
 * otherwise it shows a short toast asking the user to log in and returns false.
 */
package com.taltevo.android.access;

import android.app.Activity;
import android.widget.Toast;

import com.taltevo.android.R;
import com.taltevo.android.preferences.LocalPreferences;

/**
 * Checks the user may do something; when not, says so.
 */
public class AccessController {

    public static boolean verify(Activity activity, Access access) {
        if (LocalPreferences.isLoggedIn(activity)) {
            return true;
        }
        Toast.makeText(activity, R.string.access_need_login, Toast.LENGTH_SHORT).show();
        return false;
    }
}
