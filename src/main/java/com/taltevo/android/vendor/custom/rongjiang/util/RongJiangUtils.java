package com.taltevo.android.vendor.custom.rongjiang.util;

/**
 * Whether this is the RongJiang build of the app (a customer variant); this build is not.
 */
public class RongJiangUtils {

    public static boolean isRongJiang() {
        return false;
    }
}
