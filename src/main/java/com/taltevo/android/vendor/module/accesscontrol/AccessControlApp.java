/*
 * Provides the access-control module's application lifecycle hooks, but onCreate, onTerminate and
 * onLowMemory are all empty, so the module does nothing at startup, shutdown or low memory.
 */
package com.taltevo.android.vendor.module.accesscontrol;

import android.app.Application;

import com.taltevo.android.core.app.BaseConfig;
import com.taltevo.android.core.app.IModuleApplication;

public final class AccessControlApp implements IModuleApplication {

    @Override
    public void onCreate(Application application, BaseConfig baseConfig) {

    }
    
    @Override
    public void onTerminate() {
    
    }
    
    @Override
    public void onLowMemory() {
    
    }
}
