package com.taltevo.android.utils;

import android.content.Context;
import android.text.TextUtils;

import com.taltevo.android.R;

public class Utils {

    /**
     * The message of a progress dialog. Every type of wait shows the same "please wait" text.
     */
    public static String getProgressDialogMsg(Context context, int type) {
        return context.getString(R.string.progress_dialog_msg);
    }

    public static boolean isNullString(String str) {
        return TextUtils.isEmpty(str);
    }
}
