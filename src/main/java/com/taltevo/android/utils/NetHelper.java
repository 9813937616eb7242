package com.taltevo.android.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.taltevo.android.core.app.ModuleApplication;

public class NetHelper {

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Whether the device is online now (the app's NetHelper, TaltevoApp.getNetHelper()).
     */
    public boolean isConnected() {
        return isNetworkConnected(ModuleApplication.getContext());
    }
}
