package com.taltevo.android.vendor.main;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.taltevo.android.Backend;
import com.taltevo.android.cache.AddressCache;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.services.DataSync;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.ThreadPoolExecutor;

/**
 * What the home screens' tests share: the signed-in launcher, its pages and finding a shown text.
 */
public class HomeScreens {

    private static ActivityController<MainActivity> sLauncher;

    /**
     * The signed-in launcher; with synced, as after a past session: its addresses already cached
     * (the launcher syncs them again).
     */
    public static MainActivity launch(boolean synced) {
        Context app = RuntimeEnvironment.getApplication();
        LocalPreferences.saveLogin(app, 1L, "t");
        if (synced) {
            DataSync.startService(app, 2);
            Backend.await(() -> !AddressCache.getAll(app, null).isEmpty());
        }
        sLauncher = Robolectric.buildActivity(MainActivity.class).setup();
        return sLauncher.get();
    }

    /**
     * Ends the launcher, so its pages stop following events and companies, once the answers under
     * way have landed (the cache is the next test's otherwise).
     */
    public static void close(Backend backend) {
        long[] quiet = {System.currentTimeMillis(), -1};
        Backend.await(() -> {
            long now = System.currentTimeMillis();
            int requests = backend.server.requests().size();
            if (requests != quiet[1] || ((ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR).getActiveCount() > 0) {
                quiet[0] = now;
                quiet[1] = requests;
            }
            return now - quiet[0] > 300;
        });
        sLauncher.pause().stop().destroy();
    }

    public static <T extends Fragment> T page(MainActivity main, Class<T> type) {
        for (Fragment f : main.getMainFragment().getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    /** The first view under root showing the text (or described by it), or null. */
    public static View find(View root, String text) {
        if ((root instanceof TextView && text.contentEquals(((TextView) root).getText()))
                || text.contentEquals(String.valueOf(root.getContentDescription()))) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
