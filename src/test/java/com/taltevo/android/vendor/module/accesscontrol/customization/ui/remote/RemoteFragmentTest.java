/*
 * Opens the remote-open list through the router and FragmentLaunch, then checks how RemoteFragment
 * orders keys, sends remoteOpen requests and shows its empty page. open fills the list field that
 * names and openButton read, so each test calls it before using either. Rows are read from the
 * RecyclerView children once the fake server's answer has arrived.
 */
package com.taltevo.android.vendor.module.accesscontrol.customization.ui.remote;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.Backend;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.router.Router;
import com.taltevo.android.vendor.module.accesscontrol.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RemoteFragmentTest {
    @Rule
    public Backend backend = new Backend();

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set by open and null until then; names and openButton depend on it.
     */
    private RecyclerView list;

    private void open() {
        LocalPreferences.saveLogin(app, 1L, "t");
        Router.open(app, "zl://access-control2/index");
        FragmentLaunch activity = Robolectric.buildActivity(FragmentLaunch.class, shadowOf(app).getNextStartedActivity()).setup().get();
        list = activity.findViewById(R.id.recycler_view);
    }

    private List<String> names() {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.name)).getText().toString());
        }
        return names;
    }

    private View openButton(int row) {
        return list.getChildAt(row).findViewById(R.id.btn_open_door);
    }

    @Test
    public void remoteKeysListTopKeysFirstAndOpenADoor() {
        backend.server.answer("/aclink/listAdminAesUserKey", "{\"errorCode\":200,\"response\":{"
                + "\"aesUserKeys\":[{\"authId\":3,\"doorName\":\"北门\"},{\"authId\":0,\"doorName\":\"员工通道\"}],"
                + "\"topKeys\":[{\"authId\":2,\"doorName\":\"大堂\"}]}}");
        backend.server.answer("/aclink/remoteOpen", "{\"errorCode\":200,\"response\":\"ok\"}");
        open();
        Backend.await(() -> list.getChildCount() == 3);
        // Top keys are listed before the other user keys, which keep the server's order.
        assertEquals(Arrays.asList("大堂", "北门", "员工通道"), names());

        // Row 1 is 北门 with authId 3, and that id goes into the remoteOpen body. After the success
        // toast the button is enabled again.
        openButton(1).performClick();
        Backend.await(() -> ShadowToast.shownToastCount() == 1);
        assertTrue(backend.server.last("/aclink/remoteOpen").body().contains("\"authId\":3"));
        assertEquals("开门指令发送成功", ShadowToast.getTextOfLatestToast());
        assertTrue(openButton(1).isEnabled());

        // a key with id 0 opens no door, and its button stays ready
        openButton(2).performClick();
        // Counting requests to the path confirms that the id-0 key sent nothing, so only the row-1
        // click reached the server.
        assertTrue(openButton(2).isEnabled());
        assertEquals(1, backend.server.requests().stream().filter(r -> r.path().equals("/aclink/remoteOpen")).count());
    }

    @Test
    public void aFailedOpenShowsNoSuccessAndReadiesTheButton() {
        backend.server.answer("/aclink/listAdminAesUserKey", "{\"errorCode\":200,\"response\":{"
                + "\"aesUserKeys\":[{\"authId\":3,\"doorName\":\"北门\"}]}}");
        // A non-200 errorCode makes this open fail even though the request itself succeeds.
        backend.server.answer("/aclink/remoteOpen", "{\"errorCode\":10001,\"errorDescription\":\"门禁离线\"}");
        open();
        Backend.await(() -> list.getChildCount() == 1);

        openButton(0).performClick();
        // The button is disabled as soon as it is clicked. It is enabled again once the failed
        // answer returns, and no toast is shown.
        assertFalse(openButton(0).isEnabled());
        Backend.await(() -> openButton(0).isEnabled());
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void noKeysShowTheEmptyPage() {
        // A response with no key lists at all counts as empty.
        backend.server.answer("/aclink/listAdminAesUserKey", "{\"errorCode\":200,\"response\":{}}");
        open();
        // The empty page's description view sits two levels above the list, and its id comes from
        // the shared app resources rather than this module's.
        TextView desc = ((View) list.getParent().getParent()).findViewById(com.taltevo.android.R.id.tv_desc);
        Backend.await(() -> "您还没有远程开门钥匙，请联系客服".contentEquals(desc.getText()));
    }
}
