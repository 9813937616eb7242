/*
 * Reports whether the device has a connected active network, and passes connectivity broadcasts on
 * to listeners that it holds only weakly. The first addWeakListener registers one receiver on the
 * application context. Each broadcast then reads the state again through isConnected and hands the
 * result to every listener that is still referenced somewhere else.
 */
package com.taltevo.android.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.taltevo.android.core.app.ModuleApplication;

import java.util.ArrayList;
import java.util.WeakHashMap;

public class NetHelper {

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing system service and having no active network both count as offline.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Whether the device is online now (the app's NetHelper, TaltevoApp.getNetHelper()).
     */
    public boolean isConnected() {
        return isNetworkConnected(ModuleApplication.getContext());
    }

    private final WeakHashMap<NetStateListener, Void> mListeners = new WeakHashMap<>();
    private BroadcastReceiver mReceiver;

    /**
     * Tells the listener of each change of connectivity, while something else holds it.
     */
    public void addWeakListener(NetStateListener listener) {
        // Keys are weak, so a listener that nothing else holds can disappear without
        // removeWeakListener; adding the same listener twice keeps a single entry.
        mListeners.put(listener, null);
        if (mReceiver == null) {
            mReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    boolean available = isConnected();
                    // The loop runs over a copy, so a listener that adds or removes listeners
                    // during its callback does not disturb it.
                    for (NetStateListener l : new ArrayList<>(mListeners.keySet())) {
                        l.onStateChange(available);
                    }
                }
            };
            ModuleApplication.getContext().registerReceiver(mReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    public void removeWeakListener(NetStateListener listener) {
        mListeners.remove(listener);
    }

    public interface NetStateListener {
        void onStateChange(boolean available);
    }
}
