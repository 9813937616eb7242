/*
 * Cancels a shown notification by its id through the system NotificationManager; an id that is not
 * showing is ignored.
 */
package com.taltevo.android.tools;

import android.app.NotificationManager;
import android.content.Context;

public class NotificationUtils {

    public static void cancelNotification(Context context, int id) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancel(id);
    }
}
