/*
 * Checks ZlGatherUtils.init, which reads the user_track_conf JSON from LocalPreferences. With
 * status 1 it fills ZlGatherSDK.sConfig from the app section and the logged-in user, and with
 * status 0 it leaves sConfig null.
 */
package com.taltevo.android.support.gather;

import android.app.Application;

import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.sdk.gater.ZlGatherSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class ZlGatherUtilsTest {
    /**
     * String.format fills the status, so one template serves both the enabled case and the
     * disabled case.
     */
    private static final String CONF = "{\"status\":%d,\"app\":{\"projectId\":\"p1\",\"token\":\"k1\",\"apiHost\":\"api\"}}";

    @Test
    public void theStoredTrackingConfigStartsTheSdkForTheUserOrStopsIt() {
        Application app = RuntimeEnvironment.getApplication();
        LocalPreferences.saveLogin(app, 7L, "t");

        LocalPreferences.saveString(app, "user_track_conf", String.format(CONF, 1));
        ZlGatherUtils.init();
        assertEquals("p1", ZlGatherSDK.sConfig.projectId);
        assertEquals("api", ZlGatherSDK.sConfig.apiHost);
        // userId is the 7 passed to saveLogin, written as a string.
        assertEquals("7", ZlGatherSDK.sConfig.userId);
        assertEquals("2", ZlGatherSDK.sConfig.namespaceId);

        LocalPreferences.saveString(app, "user_track_conf", String.format(CONF, 0));
        ZlGatherUtils.init();
        assertNull(ZlGatherSDK.sConfig);
    }
}
