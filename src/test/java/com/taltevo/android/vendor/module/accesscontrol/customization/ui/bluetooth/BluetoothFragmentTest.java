/*
 * Opens the home screen with only Bluetooth supported and checks how BluetoothFragment turns the
 * keys from listAesUserKeyByUser into rows, and how a row opens a lock. Keys come from the fake
 * server of the Backend rule, so the list is read only after the answer arrives.
 */
package com.taltevo.android.vendor.module.accesscontrol.customization.ui.bluetooth;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.Backend;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.router.Router;
import com.taltevo.android.vendor.module.accesscontrol.R;
import com.taltevo.android.vendor.module.accesscontrol.customization.AccessControlHomeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BluetoothFragmentTest {
    @Rule
    public Backend backend = new Backend();

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void keysBecomeTheLocksInRangeAndALockOpens() {
        // Three keys are served, but the third has no hardwareId and gives no row, so the list
        // settles at two.
        backend.server.answer("/aclink/listAesUserKeyByUser", "{\"errorCode\":200,\"response\":["
                + "{\"doorName\":\"东门\",\"hardwareId\":\"BT-01\",\"ownerName\":\"园区物业\"},"
                + "{\"hardwareId\":\"BT-02\",\"ownerName\":\" \"},"
                + "{\"doorName\":\"无锁\"}]}");
        LocalPreferences.saveLogin(app, 1L, "t");
        Router.open(app, "zl://access-control/index?isSupportSmart=1");
        AccessControlHomeActivity home = Robolectric.buildActivity(AccessControlHomeActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        RecyclerView list = home.findViewById(R.id.recycler_view);
        Backend.await(() -> list.getChildCount() == 2);

        View first = list.getChildAt(0);
        View second = list.getChildAt(1);
        // A key with a door name shows that name, shows its owner name in the company line, and
        // uses the blue background.
        assertEquals("东门", ((TextView) first.findViewById(R.id.name)).getText().toString());
        assertEquals(View.VISIBLE, first.findViewById(R.id.tv_company).getVisibility());
        assertEquals(R.drawable.ac_bg_bluetooth_item_blue, shadowOf(first.getBackground()).getCreatedFromResId());
        // A key without a door name falls back to its hardware id as the name. Its blank owner
        // name hides the company line, and this row uses the green background.
        assertEquals("BT-02", ((TextView) second.findViewById(R.id.name)).getText().toString());
        assertEquals(View.GONE, second.findViewById(R.id.tv_company).getVisibility());
        assertEquals(R.drawable.ac_bg_bluetooth_item_green, shadowOf(second.getBackground()).getCreatedFromResId());

        // Tapping the open button of the first row shows the success toast.
        first.findViewById(R.id.btn_open_door).performClick();
        assertEquals("开门成功", ShadowToast.getTextOfLatestToast());
        // Only the key-list request is checked here; no server request for the opening is
        // asserted.
        assertTrue(backend.server.last("/aclink/listAesUserKeyByUser") != null);
    }
}
