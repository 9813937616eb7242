/*
 * Checks app startup under Robolectric. The running Application must be the app's own class, its
 * base config must carry the build's application id, version name and the standard namespace, and
 * the module context must be that same Application. One registered module must be an
 * AccessControlApp. Finally MainActivity is taken through setup, and its main fragment must exist
 * and be resumed.
 */
package com.taltevo.android.app;

import android.app.Application;

import com.taltevo.android.core.app.BaseConfig;
import com.taltevo.android.core.app.IModuleApplication;
import com.taltevo.android.core.app.ModuleApplication;
import com.taltevo.android.vendor.main.MainActivity;
import com.taltevo.android.vendor.module.accesscontrol.AccessControlApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void applicationStartsEveryModuleWithTheFilledConfigAndTheLauncherShowsTheMainFragment() {
        Application app = RuntimeEnvironment.getApplication();
        // The cast fails the test unless Robolectric created the app's own application class.
        TaltevoApplication application = (TaltevoApplication) app;
        BaseConfig config = TaltevoApp.getBaseConfig();
        assertEquals(BuildConfig.APPLICATION_ID, config.getApplicationId());
        assertEquals(BuildConfig.VERSION_NAME, config.getVersionName());
        assertEquals(NamespaceHelper.STANDARD_NAMESPACE, config.getNamespace());
        assertTrue(NamespaceHelper.isStandard());
        assertSame(app, ModuleApplication.getContext());
        boolean accessControl = false;
        for (IModuleApplication module : application.mModuleApplications) {
            // Accumulates with OR, so module order does not matter; any AccessControlApp among
            // them sets the flag.
            accessControl |= module instanceof AccessControlApp;
        }
        assertTrue(accessControl);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNotNull(main.getMainFragment());
        assertTrue(main.getMainFragment().isResumed());
    }
}
