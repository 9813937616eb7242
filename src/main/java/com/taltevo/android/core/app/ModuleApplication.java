package com.taltevo.android.core.app;

import android.app.Application;
import android.content.Context;

/**
 * The core module: it keeps the application, so that code without a Context of its own can reach
 * it.
 */
public class ModuleApplication implements IModuleApplication {
    private static Application sApplication;

    public static Application getApplication() {
        return sApplication;
    }

    public static Context getContext() {
        return sApplication;
    }

    @Override
    public void onCreate(Application application, BaseConfig baseConfig) {
        sApplication = application;
    }

    @Override
    public void onTerminate() {
    }

    @Override
    public void onLowMemory() {
    }
}
