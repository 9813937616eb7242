/*
 * Screen helpers that read the system display metrics, plus a stored session id.
 */
package com.taltevo.android.tools;

import android.content.res.Resources;

public class StaticUtils {
    private static String sSessionId;

    public static int dpToPixel(int dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.75 is 27.5,
        // plus 0.5 gives 28.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int getDisplayWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    /**
     * The id of the signed-in session; "" when signed out.
     */
    public static void setSessionId(String sessionId) {
        sSessionId = sessionId;
    }
}
