/*
 * Scrolls a list back to its first row with animation, and does nothing for a null list.
 */
package com.taltevo.android.utils;

import android.widget.ListView;

public class ListViewUtils {

    public static void smoothScrollListViewToTop(ListView listView) {
        if (listView != null) {
            listView.smoothScrollToPosition(0);
        }
    }
}
