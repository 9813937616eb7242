/*
 * Tests the add-address flow: the type chooser, the address editor in claim mode and in pick mode,
 * and the community, building and apartment pickers, against the scripted Backend. The pick helper
 * walks the start-for-result protocol: it pops the start the screen made, checks the picker class
 * and request code, and builds the picker. It then waits for the wanted row, taps it and feeds the
 * picker's result back to the screen. Request bodies recorded by the server prove which ids each
 * step passed on, so the steps must run in the order the tests use.
 */
package com.taltevo.android.modual.address;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.taltevo.android.Backend;
import com.taltevo.android.R;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.modual.region.RegionActivity;
import com.taltevo.android.sdk.widget.CleanableEditText;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AddAddressTest {
    @Rule
    public Backend backend = new Backend();

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Starts the picker the screen asked for, taps the row with the text once its list shows it,
     * and hands the picker's result back to the screen.
     */
    private <T extends Activity> T pick(Activity screen, Class<T> picker, int requestCode, String row) {
        // This pops the latest pending start, so each pick must follow exactly the one click that
        // opened the picker.
        ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(picker.getName(), started.intent.getComponent().getClassName());
        assertEquals(requestCode, started.requestCode);
        T activity = Robolectric.buildActivity(picker, started.intent).setup().get();
        // The community picker's list has the id list; the building and apartment pickers use
        // list_view.
        ListView list = activity.findViewById(picker == ChooseCommunityActivity.class ? R.id.list : R.id.list_view);
        // Rows arrive from the backend asynchronously, so the lookup waits until the text appears.
        Backend.await(() -> position(list, row) >= 0);
        int position = position(list, row);
        // The found position is passed both as position and as row id.
        list.performItemClick(null, position, position);
        assertTrue(activity.isFinishing());
        // Hands the picker's result code and intent to the screen's result callback, paired with
        // the intent that started it.
        shadowOf(screen).receiveResult(started.intent, shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
        // the screen's rows share one listener that drops a second tap within its gap
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return activity;
    }

    /**
     * Returns the first index whose item string, or any text in its inflated row, contains the
     * text; -1 when the adapter is null or nothing matches.
     */
    private static int position(ListView list, String text) {
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            if (String.valueOf(list.getAdapter().getItem(i)).contains(text) || Addresses.texts(list.getAdapter().getView(i, null, list)).contains(text)) {
                return i;
            }
        }
        return -1;
    }

    @Test
    public void theChooserOffersBothKindsClaimsFromTheUsersCityAndClosesWhenAnAddressIsAdded() throws Exception {
        // Logs in as uid 1 before the chooser opens.
        LocalPreferences.saveLogin(app, 1L, "token");
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        AddAddressByTypeActivity.actionActivity(caller);
        AddAddressByTypeActivity chooser = Robolectric.buildActivity(AddAddressByTypeActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        assertEquals(View.VISIBLE, chooser.findViewById(R.id.btn_add_company).getVisibility());

        chooser.findViewById(R.id.btn_add_apartment).performClick();
        Intent editor = shadowOf(chooser).getNextStartedActivity();
        assertEquals(AddressEditorActivity.class.getName(), editor.getComponent().getClassName());
        // a user without a city is asked for one first
        AddressEditorActivity screen = Robolectric.buildActivity(AddressEditorActivity.class, editor).setup().get();
        // Without a city the editor starts RegionActivity for a result at once.
        assertEquals(RegionActivity.class.getName(), shadowOf(screen).getNextStartedActivityForResult().intent.getComponent().getClassName());

        // the user's info a sign-in leaves gives the city: the claim opens on the community step
        Addresses.signIn(app);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        chooser.findViewById(R.id.btn_add_apartment).performClick();
        screen = Robolectric.buildActivity(AddressEditorActivity.class, shadowOf(chooser).getNextStartedActivity()).setup().get();
        assertEquals("深圳", screen.mTvCity.getText().toString());
        // With a city known, the editor starts LocateActivity instead.
        ShadowActivity.IntentForResult locate = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(LocateActivity.class.getName(), locate.intent.getComponent().getClassName());
        LocateActivity community = Robolectric.buildActivity(LocateActivity.class, locate.intent).setup().get();
        // LocateActivity opens the community picker with request code 99, and the choice first
        // returns to it, not to the editor.
        pick(community, ChooseCommunityActivity.class, 99, "阳光花园");
        // The community search sends the city id and community type 0.
        assertEquals("{\"cityId\":1,\"communityType\":0}", backend.server.last("/address/searchCommunities").body());
        // The second hop: LocateActivity's own result is passed on to the editor.
        shadowOf(screen).receiveResult(locate.intent, shadowOf(community).getResultCode(), shadowOf(community).getResultIntent());
        assertEquals("阳光花园", screen.mTvCommunity.getText().toString());

        // Posting the success event on the default bus is enough to finish the chooser.
        EventBus.getDefault().post(new AddAddressSucEvent());
        assertTrue(chooser.isFinishing());
    }

    @Test
    public void theClaimIsSentWithTheCommunityBuildingAndApartmentPickedInTurn() {
        // Claim mode (action type 1) with a preset city and community, given as extras rather than
        // through the launcher.
        Intent intent = new Intent(app, AddressEditorActivity.class).putExtra("key_action_type", 1)
                .putExtra("key_city_id", 1L).putExtra("key_city_name", "深圳")
                .putExtra("key_community_id", 9L).putExtra("key_community_name", "旧小区");
        AddressEditorActivity editor = Robolectric.buildActivity(AddressEditorActivity.class, intent).setup().get();
        // Submit stays off until a building and an apartment are picked.
        assertFalse(editor.mTvSubmit.isEnabled());

        editor.findViewById(R.id.layout_community).performClick();
        // Request codes are 99, 100 and 101 for community, building and apartment in turn.
        pick(editor, ChooseCommunityActivity.class, 99, "阳光花园");
        assertEquals("{\"cityId\":1,\"communityType\":0}", backend.server.last("/address/searchCommunities").body());
        editor.findViewById(R.id.layout_building).performClick();
        pick(editor, ChooseBuildingActivity.class, 100, "2栋");
        String buildings = backend.server.last("/address/listBuildingsByKeyword").body();
        // The building list is asked for the picked community's id 101, not the preset 9, and with
        // no keyword; the namespace value is left unchecked.
        assertTrue(buildings, buildings.startsWith("{\"communityId\":101,\"namespaceId\":") && !buildings.contains("keyword"));
        editor.findViewById(R.id.layout_apt).performClick();
        pick(editor, ChooseApartmentActivity.class, 101, "302");
        // The apartment list is asked with the picked building's name and id 202.
        assertTrue(backend.server.last("/address/listApartmentsByKeyword").body().contains("\"buildingName\":\"2栋\",\"buildingId\":202"));
        assertTrue(editor.mTvSubmit.isEnabled());

        editor.mTvSubmit.performClick();
        Backend.await(editor::isFinishing);
        // The claim joins the community id with the building and apartment names.
        assertEquals("{\"communityId\":101,\"buildingName\":\"2栋\",\"apartmentName\":\"302\"}", backend.server.last("/address/claimAddress").body());
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
    }

    @Test
    public void aPickedAddressGoesBackToTheCallerWithoutAClaim() throws Exception {
        Addresses.signIn(app);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // Request code 7 is the one the editor's result goes back under.
        AddressEditorActivity.get(caller, 7);
        ShadowActivity.IntentForResult started = shadowOf(caller).getNextStartedActivityForResult();
        assertEquals(7, started.requestCode);
        AddressEditorActivity editor = Robolectric.buildActivity(AddressEditorActivity.class, started.intent).setup().get();
        // Pops the community start the editor makes when it opens, so the later pick calls see
        // only their own starts.
        shadowOf(editor).getNextStartedActivityForResult(); // the community step it opens on

        editor.findViewById(R.id.layout_community).performClick();
        pick(editor, ChooseCommunityActivity.class, 99, "阳光花园");
        editor.findViewById(R.id.layout_building).performClick();
        pick(editor, ChooseBuildingActivity.class, 100, "2栋");
        editor.findViewById(R.id.layout_apt).performClick();
        pick(editor, ChooseApartmentActivity.class, 101, "302");
        editor.mTvSubmit.performClick();
        assertTrue(editor.isFinishing());
        // The result joins city, community, building and apartment with no separators: 深圳 + 阳光花园 +
        // 2栋 + 302.
        assertEquals("深圳阳光花园2栋302", shadowOf(editor).getResultIntent().getStringExtra("key_address"));
        // last returns null because no claim was posted in pick mode.
        assertNull(backend.server.last("/address/claimAddress"));
    }

    @Test
    public void typingFiltersTheFetchedBuildingsAndAnEmptyMatchShowsTheEmptyState() {
        Intent intent = new Intent(app, ChooseBuildingActivity.class).putExtra("communityId", 101L);
        ChooseBuildingActivity picker = Robolectric.buildActivity(ChooseBuildingActivity.class, intent).setup().get();
        // The backend answers with two buildings; the test waits for both.
        Backend.await(() -> picker.mBuildingAdapter.getCount() == 2);

        ((CleanableEditText) picker.findViewById(R.id.txt_search)).setText("1");
        // Typing "1" leaves only "1栋".
        assertEquals(1, picker.mBuildingAdapter.getCount());
        assertEquals("1栋", picker.mBuildingAdapter.getItem(0).getBuildingName());

        ((CleanableEditText) picker.findViewById(R.id.txt_search)).setText("9");
        // "9" matches none: the content is hidden and the progress view shows its empty text.
        assertEquals(0, picker.mBuildingAdapter.getCount());
        assertEquals(View.GONE, picker.findViewById(R.id.content_container).getVisibility());
        assertTrue(Addresses.texts(picker.mProgress.getView()).contains("暂无内容"));
        // Filtering is local: both searches together sent only the one building request.
        assertEquals(1, backend.server.requests().stream().filter(r -> r.path().equals("/address/listBuildingsByKeyword")).count());
    }

    @Test
    public void communitiesAreGroupedByFirstLetterAndSearchedLocally() {
        Intent intent = new Intent(app, ChooseCommunityActivity.class).putExtra("cityId", 1L);
        ChooseCommunityActivity picker = Robolectric.buildActivity(ChooseCommunityActivity.class, intent).setup().get();
        // mAdapter is set once the communities have arrived.
        Backend.await(() -> picker.mAdapter != null);
        // Four items: two letter headers with their communities, "Y" at 0 and "A" at 2.
        assertEquals(4, picker.items.size());
        assertEquals("Y", picker.items.get(0).text);
        assertEquals("A", picker.items.get(2).text);

        ((CleanableEditText) picker.findViewById(R.id.txt_search)).setText("Apple");
        // "Apple" leaves one header and "Apple Park" under it.
        Backend.await(() -> picker.items.size() == 2);
        assertEquals("Apple Park", picker.items.get(1).text);

        ((CleanableEditText) picker.findViewById(R.id.txt_search)).setText("无此小区");
        // No match first shows the progress view; a further 10 ms of looper time lets the content
        // container be hidden.
        Backend.await(() -> picker.mProgress.getView().getVisibility() == View.VISIBLE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        assertEquals(View.GONE, picker.findViewById(R.id.content_container).getVisibility());
    }
}
