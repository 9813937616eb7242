/*
 * Application entry point that fills the shared base configuration from build constants and
 * resource values, then passes each lifecycle callback on to the module applications listed by
 * ModuleManager. onCreate completes the config before any module receives it, so modules get it
 * already populated. For low memory and termination, modules are told first and the superclass
 * call comes last, the opposite order to onCreate, where super runs first.
 */
package com.taltevo.android.app;

import androidx.multidex.MultiDexApplication;

import com.taltevo.android.R;
import com.taltevo.android.core.app.BaseConfig;
import com.taltevo.android.core.app.IModuleApplication;
import com.taltevo.android.core.app.ModuleManager;

import java.util.List;

public class TaltevoApplication extends MultiDexApplication {
    /**
     * Fetched once when the application object is constructed and reused, in the same order, for
     * every callback below.
     */
    public List<IModuleApplication> mModuleApplications = ModuleManager.getModuleApplications();

    @Override
    public void onCreate() {
        super.onCreate();
        // Namespace and the two access-control flags come from resource values rather than from
        // BuildConfig constants.
        BaseConfig baseConfig = BaseConfig.getInstance(getApplicationContext())
                    .setApplicationId(BuildConfig.APPLICATION_ID)
                    .setBuildType(BuildConfig.BUILD_TYPE)
                    .setDebug(BuildConfig.DEBUG)
                    .setVersionCode(BuildConfig.VERSION_CODE)
                    .setVersionName(BuildConfig.VERSION_NAME)
                    .setGitRevision(BuildConfig.GIT_REVISION)
                    .setNamespace(getResources().getInteger(R.integer.namespace))
                    .setAclinkWanglong(getResources().getBoolean(R.bool.aclink_wanglong))
                    .setAclinkLingling(getResources().getBoolean(R.bool.aclink_lingling));
        // Modules run in list order; an exception thrown by one ends the loop, so the modules
        // after it never get onCreate.
        for (IModuleApplication moduleApplication : mModuleApplications) {
            moduleApplication.onCreate(this, baseConfig);
        }
    }

    @Override
    public void onLowMemory() {
        for (IModuleApplication moduleApplication : mModuleApplications) {
            moduleApplication.onLowMemory();
        }
        super.onLowMemory();
    }

    @Override
    public void onTerminate() {
        for (IModuleApplication moduleApplication : mModuleApplications) {
            moduleApplication.onTerminate();
        }
        super.onTerminate();
    }
}
