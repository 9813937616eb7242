package com.taltevo.android.manager;

import android.content.Context;

/**
 * The crash-report service's scene tag. The service is not part of this app, so no screen ever
 * changes the tag and there is nothing to reset.
 */
public class CrashMonitorManager {

    public static boolean isChangeSceneTag(Context context) {
        return false;
    }

    public static void resetBuglySceneTag(Context context) {
    }
}
