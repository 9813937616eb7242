/*
 * Exercises the service-address picker: the list it builds from certified and custom addresses,
 * its section headers, a tap that returns an address, delete mode, and the redirect when there are
 * no addresses. open builds the screen through buildIntent and waits until items holds an exact
 * number of rows, where headers and addresses both count. delete clicks one row's delete button
 * and confirms the dialog. The caller then awaits the shorter list, since the removal is only seen
 * after the delete request is answered.
 */
package com.taltevo.android.modual.address4service;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.taltevo.android.Backend;
import com.taltevo.android.R;
import com.taltevo.android.modual.address.Addresses;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ServiceInfoListActivityTest {
    @Rule
    public Backend backend = new Backend();

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * rows counts headers plus addresses. The list fills after its request is answered, so items
     * is polled until it holds exactly that many.
     */
    private ServiceInfoListActivity open(int rows) {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // This overload takes 41 as a second argument; the last test uses the one without it.
        Intent intent = ServiceInfoListActivity.buildIntent(caller, 41);
        ServiceInfoListActivity list = Robolectric.buildActivity(ServiceInfoListActivity.class, intent).setup().get();
        Backend.await(() -> list.items.size() == rows);
        return list;
    }

    private void delete(ServiceInfoListActivity list, int position) {
        // getView with a null convertView inflates a new row bound to that position, so its button
        // can be clicked without the ListView laying it out.
        View row = list.adapter.getView(position, null, list.findViewById(R.id.listView));
        // This check makes the helper fail at once if delete mode was not switched on first.
        assertEquals(View.VISIBLE, row.findViewById(R.id.btn_delete).getVisibility());
        row.findViewById(R.id.btn_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void certifiedAndCustomAddressesAreOfferedAndATapReturnsOne() throws Exception {
        // Sign-in and the synced address cache are set up before the screen opens.
        Addresses.signIn(app);
        Addresses.sync(app);
        // With headers at positions 0 and 3, five rows mean two certified entries and one custom
        // entry.
        ServiceInfoListActivity list = open(5);
        assertEquals("认证地址", ((ServiceHeaderInfo) list.items.get(0)).title);
        ServiceInfoItem certified = (ServiceInfoItem) list.items.get(1);
        assertEquals(List.of("科技园 A座 5楼", "张三", "13900000001"), List.of(certified.address, certified.name, certified.cellphone));
        assertEquals("自定义地址", ((ServiceHeaderInfo) list.items.get(3)).title);

        ListView listView = list.findViewById(R.id.listView);
        // Position 4 is the only custom row. A tap with a null view is enough for the click
        // listener, which sets the result and finishes.
        listView.performItemClick(null, 4, 4);
        assertTrue(list.isFinishing());
        Intent result = shadowOf(list).getResultIntent();
        assertEquals("王五", result.getStringExtra(ServiceInfoListActivity.KEY_SERVICE_NAME));
        assertEquals("13800000000", result.getStringExtra(ServiceInfoListActivity.KEY_SERVICE_CELLPHONE));
        // The id is read as a long with 0 as the fallback, so a missing extra would fail as 0.
        assertEquals(41L, result.getLongExtra(ServiceInfoListActivity.KEY_SERVICE_ADDRESS_ID, 0));
    }

    @Test
    public void aCustomAddressHeaderGoesOnlyWithItsLastRow() {
        // Two custom addresses, 41 and 42, follow the custom header at position 3, so their rows
        // are at 4 and 5 among six.
        backend.server.answer("/user/getUserRelateServiceAddress", "{\"errorCode\":200,\"response\":["
                + "{\"id\":41,\"address\":\"科技园 B座 1楼\"},{\"id\":42,\"address\":\"科技园 C座 2楼\"}]}");
        Addresses.sync(app);
        ServiceInfoListActivity list = open(6);
        // The done menu item turns on delete mode, which delete() needs.
        shadowOf(list).clickMenuItem(R.id.menu_action_done);

        // Position 4 holds 41. The custom header stays because 42 is still there, and 42 moves up
        // to position 4.
        delete(list, 4);
        Backend.await(() -> list.items.size() == 5);
        assertEquals("{\"id\":41}", backend.server.last("/address/deleteServiceAddress").body());
        assertEquals("自定义地址", ((ServiceHeaderInfo) list.items.get(3)).title);
        assertEquals(42L, ((ServiceInfoItem) list.items.get(4)).targetId);

        // Position 4 now holds 42, the last custom row. Deleting it also removes its header, so
        // only 3 rows remain and the last one is an address item.
        delete(list, 4);
        Backend.await(() -> list.items.size() == 3);
        assertEquals("{\"id\":42}", backend.server.last("/address/deleteServiceAddress").body());
        assertTrue(list.items.get(2) instanceof ServiceInfoItem);
    }

    @Test
    public void withNoAddressAtAllTheClaimScreenOpens() {
        // An empty response leaves no address to offer.
        backend.server.answer("/user/getUserRelateServiceAddress", "{\"errorCode\":200,\"response\":[]}");
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ServiceInfoListActivity list = Robolectric.buildActivity(ServiceInfoListActivity.class,
                ServiceInfoListActivity.buildIntent(caller)).setup().get();
        // The claim screen is started for a result, so it is looked up in that queue.
        Backend.await(() -> shadowOf(list).peekNextStartedActivityForResult() != null);
        assertEquals(ServiceAddressClaimActivity.class.getName(),
                shadowOf(list).getNextStartedActivityForResult().intent.getComponent().getClassName());
        // Idling the main looper for one second lets tasks the screen posted with a delay of up to
        // a second run within the test.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
