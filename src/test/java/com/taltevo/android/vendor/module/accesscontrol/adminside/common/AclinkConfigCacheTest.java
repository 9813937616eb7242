/*
 * Checks how AclinkConfigCache scopes its entries to the login saved by
 * LocalPreferences.saveLogin. The two QR-key lists come back only while the same user id is signed
 * in, while the access capability survives a switch to another user.
 */
package com.taltevo.android.vendor.module.accesscontrol.adminside.common;

import android.app.Application;

import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.vendor.module.accesscontrol.customization.model.QrKey;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class AclinkConfigCacheTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void qrKeysAreReturnedOnlyToTheUserTheyWereCachedFor() {
        LocalPreferences.saveLogin(app, 1L, "t");
        AclinkConfigCache.cacheQrkey(app, new ArrayList<>(Collections.singletonList(new QrKey("东门", "QR-1"))), null);
        // An empty parkbus list is cached as well, so loading it gives a list of size zero rather
        // than null.
        AclinkConfigCache.cacheParkbusQrkey(app, new ArrayList<>(), null);

        assertEquals("QR-1", AclinkConfigCache.loadCacheQrkey(app).getDataList().get(0).getQrCodeKey());
        assertEquals(0, AclinkConfigCache.loadParkbusQrkey(app).getDataList().size());
        // Switching the login to user 2 is what hides the lists cached under user 1.
        LocalPreferences.saveLogin(app, 2L, "t");
        assertNull(AclinkConfigCache.loadCacheQrkey(app));
        assertNull(AclinkConfigCache.loadParkbusQrkey(app));
    }

    @Test
    public void capabilityIsKeptForWhoeverIsSignedIn() {
        LocalPreferences.saveLogin(app, 1L, "t");
        // Nothing has been cached for the capability yet, so the load gives null.
        assertNull(AclinkConfigCache.loadAccessCapapility(app));
        // The capability is stored as a JSON string and parsed on load. A flag missing from that
        // string, here isSupportFace, reads back as 0.
        AclinkConfigCache.cacheAccessCapapility(app, "{\"isSupportQR\":1}");
        LocalPreferences.saveLogin(app, 2L, "t");

        assertEquals(1, AclinkConfigCache.loadAccessCapapility(app).getIsSupportQR());
        assertEquals(0, AclinkConfigCache.loadAccessCapapility(app).getIsSupportFace());
    }
}
