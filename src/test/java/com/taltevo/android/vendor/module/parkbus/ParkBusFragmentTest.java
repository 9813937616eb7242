/*
 * Opens the park bus screen through the router under Robolectric with a canned server answer, then
 * checks the listed key and what AclinkConfigCache stored. The answer is registered before the
 * screen opens so that its first request receives it, and the host is a FragmentLaunch activity
 * built from the intent the router started.
 */
package com.taltevo.android.vendor.module.parkbus;

import android.app.Application;
import android.widget.ListView;
import android.widget.TextView;

import com.taltevo.android.Backend;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.router.Router;
import com.taltevo.android.vendor.module.accesscontrol.R;
import com.taltevo.android.vendor.module.accesscontrol.adminside.common.AclinkConfigCache;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ParkBusFragmentTest {
    @Rule
    public Backend backend = new Backend();

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void busQrKeysAreShownAndCached() {
        // Registered before the route opens, so the screen's request receives one key.
        backend.server.answer("/aclink/listBusAccessQRKey", "{\"errorCode\":200,\"response\":"
                + "{\"keys\":[{\"doorName\":\"1号线\",\"qrCodeKey\":\"BUS-1\"}],\"qrIntroUrl\":\"https://example.com/bus\"}}");
        LocalPreferences.saveLogin(app, 1L, "t");
        Router.open(app, "zl://community-bus/index");
        // Router.open is given the application, so the started intent is read from the
        // application's shadow rather than from an activity's.
        FragmentLaunch host = Robolectric.buildActivity(FragmentLaunch.class, shadowOf(app).getNextStartedActivity()).setup().get();
        ListView keys = host.findViewById(R.id.list_view);

        Backend.await(() -> keys.getChildCount() == 1);
        assertEquals("1号线", ((TextView) keys.getChildAt(0).findViewById(R.id.name)).getText().toString());
        // Bus keys are saved in their own cache entry, and the other QR key cache stays empty and
        // returns null.
        assertEquals("BUS-1", AclinkConfigCache.loadParkbusQrkey(app).getDataList().get(0).getQrCodeKey());
        assertEquals(null, AclinkConfigCache.loadCacheQrkey(app));
    }
}
