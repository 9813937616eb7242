/*
 * Opens AccessControlHomeActivity through a router link whose query carries capability flags, and
 * checks the tabs, menu items and panels it builds from them. open saves a login, routes the link
 * and builds the activity from the intent the router started. tabs walks the tab host's views to
 * collect their labels, and shown returns the fragment in the tab content area. Key lists come
 * from the fake server of the Backend rule and arrive asynchronously, so tests wait on the views
 * before checking them.
 */
package com.taltevo.android.vendor.module.accesscontrol.customization;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.taltevo.android.Backend;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.router.Router;
import com.taltevo.android.vendor.module.accesscontrol.R;
import com.taltevo.android.vendor.module.accesscontrol.customization.tikong.TikongActivity;
import com.taltevo.android.vendor.module.accesscontrol.customization.ui.face.FaceFragment;
import com.taltevo.android.vendor.module.accesscontrol.customization.ui.qr.QRFragment;
import com.taltevo.android.vendor.module.accesscontrol.customization.ui.remote.RemoteFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AccessControlHomeActivityTest {
    @Rule
    public Backend backend = new Backend();

    private final Application app = RuntimeEnvironment.getApplication();

    private AccessControlHomeActivity open(String query) {
        LocalPreferences.saveLogin(app, 1L, "t");
        // The activity is built from the intent the router actually started, not from a hand-made
        // one, so the query parsing of a real launch is exercised too.
        Router.open(app, "zl://access-control/index?" + query);
        Intent intent = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(AccessControlHomeActivity.class, intent).setup().get();
    }

    /** The tab labels, in order. */
    private List<String> tabs(View view) {
        List<String> labels = new ArrayList<>();
        // Every view with id R.id.text counts as a label. Children are visited in index order,
        // which gives the labels in tab order.
        if (view.getId() == R.id.text) {
            labels.add(((TextView) view).getText().toString());
        }
        // A view that is not a ViewGroup ends the loop at once, so a leaf adds only its own label.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            labels.addAll(tabs(((ViewGroup) view).getChildAt(i)));
        }
        return labels;
    }

    private Fragment shown(AccessControlHomeActivity home) {
        return home.getSupportFragmentManager().findFragmentById(R.id.realtabcontent);
    }

    @Test
    public void homeShowsATabPerOpeningMethodAndTheQrKeys() throws Exception {
        backend.server.answer("/aclink/listDoorAccessQRKey", "{\"errorCode\":200,\"response\":"
                + "{\"keys\":[{\"doorName\":\"东门\",\"qrCodeKey\":\"QR-1\"}]}}");
        AccessControlHomeActivity home = open("isSupportQR=1&isSupportSmart=1&isSupportLongRange=1&isSupportFace=1&displayName=门禁");

        // With all four flags set, the tabs come in the order QR, Bluetooth, remote, face, and the
        // QR tab is the one shown first.
        assertEquals(Arrays.asList("扫码开门", "蓝牙开门", "远程开门", "人脸开门"), tabs(home.mTabHost));
        assertTrue(shown(home) instanceof QRFragment);
        ListView keys = shown(home).getView().findViewById(R.id.list_view);
        // The key list fills only after the listDoorAccessQRKey answer arrives.
        Backend.await(() -> keys.getChildCount() == 1);
        assertEquals("东门", ((TextView) keys.getChildAt(0).findViewById(R.id.name)).getText().toString());
        // The row image is decoded back with ZXing. This proves the bitmap is a QR code of the key
        // string, not just any picture.
        Bitmap code = ((BitmapDrawable) ((ImageView) keys.getChildAt(0).findViewById(R.id.image)).getDrawable()).getBitmap();
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        assertEquals("QR-1", new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels)))).getText());
        // Index 2 is the remote tab. Idling the main looper lets the fragment transaction run
        // before the shown fragment is read, and the activity title follows the selected tab's
        // label.
        home.mTabHost.setCurrentTab(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(home) instanceof RemoteFragment);
        assertEquals("远程开门", home.getTitle().toString());
    }

    @Test
    public void tabsAndMenuFollowTheCapabilityFlags() {
        // With smart off and QR not set, only the remote and face tabs remain, so remote comes
        // first and is the one shown.
        AccessControlHomeActivity home = open("isSupportSmart=0&isSupportKeyShowing=1&isSupportFace=1&isSupportLongRange=1");

        assertEquals(Arrays.asList("远程开门", "人脸开门"), tabs(home.mTabHost));
        assertTrue(shown(home) instanceof RemoteFragment);
        home.mTabHost.setCurrentTabByTag("人脸开门");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(home) instanceof FaceFragment);
        // The elevator panel stays hidden here because the Wanglong base config is not turned on.
        assertEquals(View.GONE, home.findViewById(R.id.layout_tikong).getVisibility());

        // Key showing without smart adds the my-key action but no settings action. The second
        // opening shows that with smart also set, the settings item is present and opens
        // AccessControlSettingActivity1.
        assertNull(home.findViewById(R.id.menu_action_setting));
        home.findViewById(R.id.menu_action_mykey).performClick();
        assertEquals(MykeyActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        AccessControlHomeActivity both = open("isSupportSmart=1&isSupportKeyShowing=1");
        both.findViewById(R.id.menu_action_setting).performClick();
        assertEquals(AccessControlSettingActivity1.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void elevatorPanelShowsUnderWanglong() {
        // Turning on the Wanglong flag in the base config is what makes the elevator panel
        // visible, even with QR off.
        TaltevoApp.getBaseConfig().setAclinkWanglong(true);
        AccessControlHomeActivity home = open("isSupportQR=0");

        assertEquals(View.VISIBLE, home.findViewById(R.id.layout_tikong).getVisibility());
        home.findViewById(R.id.layout_tikong).performClick();
        assertEquals(TikongActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anOkResultOnTheBluetoothTabScansItAgain() {
        backend.server.answer("/aclink/listAesUserKeyByUser", "{\"errorCode\":200,\"response\":[{\"doorName\":\"东门\",\"hardwareId\":\"BT-01\"}]}");
        AccessControlHomeActivity home = open("isSupportSmart=1");
        RecyclerView locks = home.findViewById(R.id.recycler_view);
        Backend.await(() -> locks.getChildCount() == 1);
        SwipeRefreshLayout swipe = home.findViewById(R.id.swipe_refresh_layout);
        // The refreshing state is set by hand, so the test can see the new scan finish.
        swipe.setRefreshing(true);

        // Request code 1 with RESULT_OK on the Bluetooth tab starts another scan. The test passes
        // once refreshing turns false again.
        home.onActivityResult(1, Activity.RESULT_OK, null);
        Backend.await(() -> !swipe.isRefreshing());
    }
}
