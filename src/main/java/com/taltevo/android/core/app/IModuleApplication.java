package com.taltevo.android.core.app;

import android.app.Application;

/**
 * A module of the app: the application hands it the filled BaseConfig and its lifecycle calls.
 */
public interface IModuleApplication {

    void onCreate(Application application, BaseConfig baseConfig);

    void onTerminate();

    void onLowMemory();
}
