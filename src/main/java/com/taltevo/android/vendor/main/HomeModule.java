package com.taltevo.android.vendor.main;

import android.app.Application;

import com.taltevo.android.core.app.BaseConfig;
import com.taltevo.android.core.app.IModuleApplication;
import com.taltevo.android.support.gather.ZlGatherUtils;

/**
 * The home screens' module: when the app starts it starts the data-gathering SDK.
 */
public class HomeModule implements IModuleApplication {

    @Override
    public void onCreate(Application application, BaseConfig baseConfig) {
        ZlGatherUtils.init();
    }

    @Override
    public void onTerminate() {
    }

    @Override
    public void onLowMemory() {
    }
}
