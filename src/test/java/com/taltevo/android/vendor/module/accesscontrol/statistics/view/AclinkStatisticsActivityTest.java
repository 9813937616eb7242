/*
 * Drives the access-control statistics screen under Robolectric against the Backend rule's fake
 * server, checking what each pager page shows and which request bodies reach the server. start
 * saves a login, launches the screen through its companion launcher from a bare host activity, and
 * blocks until the door-open page shows its total, so every test begins on a loaded first page.
 * Helpers find a page among the activity's fragments, read a view's text or a chart's content
 * description, and read the last logged body for a path. Tests change a picker or page, then poll
 * with Backend.await until the UI and the logged request agree.
 */
package com.taltevo.android.vendor.module.accesscontrol.statistics.view;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.sevenheaven.segmentcontrol.SegmentControl;
import com.taltevo.android.Backend;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.vendor.module.accesscontrol.R;
import com.taltevo.android.vendor.module.accesscontrol.statistics.view.opendoor.OpenDoorFragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AclinkStatisticsActivityTest {
    @Rule
    public Backend backend = new Backend();

    private final Application app = RuntimeEnvironment.getApplication();
    private AclinkStatisticsActivity activity;

    /** Opened as the test menu opens it; the first community is chosen once the list comes. */
    @Before
    public void start() {
        // A login is stored in local preferences before anything is launched.
        LocalPreferences.saveLogin(app, 1L, "t");
        Activity menu = Robolectric.buildActivity(Activity.class).setup().get();
        // The launcher only starts an intent from the host, and Robolectric records it instead of
        // running it; the real activity is then built from that recorded intent, keeping any
        // extras the launcher added.
        AclinkStatisticsActivity.Companion.actionActivity(menu);
        Intent started = shadowOf(menu).getNextStartedActivity();
        activity = Robolectric.buildActivity(AclinkStatisticsActivity.class, started).setup().get();
        // page returns null until the fragment is attached, and the fragment can exist before its
        // total is filled, so both are checked inside the wait.
        Backend.await(() -> page(OpenDoorFragment.class) != null && text(page(OpenDoorFragment.class), R.id.tv_total).equals("总次数：10"));
    }

    /**
     * Scans the activity's fragment manager in order and returns the first fragment of the given
     * type, or null if none is attached yet, which is why callers wrap it in Backend.await.
     */
    private <T extends Fragment> T page(Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    /**
     * Returns the text of a TextView, or the content description of any other view; String.valueOf
     * turns a null description into "null" rather than throwing, but an id missing from the page
     * throws a NullPointerException.
     */
    private static String text(Fragment page, int id) {
        View view = page.requireView().findViewById(id);
        return String.valueOf(view instanceof TextView ? ((TextView) view).getText() : view.getContentDescription());
    }

    /**
     * The search for R.id.chart is limited to one container because the top and bottom containers
     * each hold a view with that id, and a page-wide lookup would only find the first.
     */
    private static View chart(Fragment page, int container) {
        return ((ViewGroup) page.requireView().findViewById(container)).findViewById(R.id.chart);
    }

    private String lastBody(String path) {
        return backend.server.last(path).body();
    }

    @Test
    public void doorOpenPageCountsByMethodAndTimeForTheFirstCommunity() {
        OpenDoorFragment page = page(OpenDoorFragment.class);
        assertEquals("科技园小区", text(page, R.id.tv_community));
        assertEquals("4", text(page, R.id.tv_ble_count));
        // Each slice reads as label, count and its share of the total of 10: 4 of 10 gives 40%, 1
        // of 10 gives 10%.
        assertEquals("蓝牙开门 4 40%, 远程开门 3 30%, 扫码开门 2 20%, 人脸识别 1 10%", chart(page, R.id.layout_top).getContentDescription());
        assertEquals("3日 6, 8日 1 | 5日 3", chart(page, R.id.layout_bottom).getContentDescription());
        // anyMatch searches the whole request log, not only the last body, since later requests to
        // the same path can follow the one carrying ownerId 11.
        Backend.await(() -> backend.server.requests().stream().anyMatch(r -> r.path().equals("/aclink/getDoorOpenStatistics")
                && r.body().contains("\"ownerId\":11")));
    }

    @Test
    public void enterAndLeavePagesCountFaceRecordsByAuthType() {
        ViewPager2 pager = activity.findViewById(R.id.view_pager);
        pager.setCurrentItem(1, false);
        Backend.await(() -> page(EnterFragment.class) != null && text(page(EnterFragment.class), R.id.tv_total).equals("总次数：8"));
        EnterFragment enter = page(EnterFragment.class);
        // Shares are rounded: 5 of 8 is 62.5% and shows 63%, 1 of 8 is 12.5% and shows 13%, so the
        // three labels add up to 101%.
        assertEquals("常规授权 5 63%, 临时授权 2 25%, 未授权 1 13%", chart(enter, R.id.layout_top).getContentDescription());

        pager.setCurrentItem(2, false);
        Backend.await(() -> page(LeaveFragment.class) != null && text(page(LeaveFragment.class), R.id.tv_total).equals("总次数：3"));
        assertEquals("3", text(page(LeaveFragment.class), R.id.tv_common_count));
    }

    @Test
    public void pickedDayCountsByHourAndPickedMonthByDay() {
        OpenDoorFragment page = page(OpenDoorFragment.class);
        page.requireView().findViewById(R.id.tv_time).performClick();
        Backend.await(() -> page.getChildFragmentManager().findFragmentByTag("time") != null);
        DialogFragment sheet = (DialogFragment) page.getChildFragmentManager().findFragmentByTag("time");
        ((DatePicker) sheet.getDialog().findViewById(R.id.datePicker)).updateDate(2024, Calendar.MAY, 3);
        Backend.await(() -> text(page, R.id.tv_time).equals("2024年5月3日"));
        // clear() zeroes every field before set, so the timestamp is local midnight of 3 May 2024,
        // with no milliseconds left over from the current time.
        Calendar day = Calendar.getInstance();
        day.clear();
        day.set(2024, Calendar.MAY, 3);
        // A picked day is sent as timeAxisType 1 and a picked month, further down, as 2; the
        // bottom chart then switches to hour labels.
        Backend.await(() -> lastBody("/aclink/getDoorOpenStatistics").contains("\"timeAxisType\":1,\"timeStamp\":" + day.getTimeInMillis()));
        Backend.await(() -> chart(page, R.id.layout_bottom).getContentDescription().toString().startsWith("3:00 6"));
        assertFalse(sheet.isAdded());

        page.requireView().findViewById(R.id.tv_time).performClick();
        Backend.await(() -> page.getChildFragmentManager().findFragmentByTag("time") != null);
        Dialog dialog = ((DialogFragment) page.getChildFragmentManager().findFragmentByTag("time")).getDialog();
        ((SegmentControl) dialog.findViewById(R.id.segment_control)).getChildAt(1).performClick();
        Backend.await(() -> dialog.findViewById(R.id.monthPicker) != null);
        // find walks the month picker's view tree for the TextView reading 3月, so the test does
        // not depend on how the picker lays out its months.
        find(dialog.findViewById(R.id.monthPicker), "3月").performClick();
        Calendar month = Calendar.getInstance();
        // This Calendar is not cleared, so set with six fields leaves the current milliseconds;
        // they are zeroed on the next line, giving 1 March 00:00:00.000 of the current year.
        month.set(month.get(Calendar.YEAR), Calendar.MARCH, 1, 0, 0, 0);
        month.set(Calendar.MILLISECOND, 0);
        // Both conditions are polled together so the assertion below reads a chart already redrawn
        // with day labels for the month.
        Backend.await(() -> lastBody("/aclink/getDoorOpenStatistics").contains("\"timeAxisType\":2,\"timeStamp\":" + month.getTimeInMillis())
                && chart(page, R.id.layout_bottom).getContentDescription().toString().startsWith("3日"));
        assertEquals("3日 6, 8日 1 | 5日 3", chart(page, R.id.layout_bottom).getContentDescription());
    }

    @Test
    public void communityAndDoorPickersNarrowTheStatistics() {
        OpenDoorFragment page = page(OpenDoorFragment.class);
        page.requireView().findViewById(R.id.tv_community).performClick();
        // Picks the second community in the dialog's list.
        tapRow(1);
        Backend.await(() -> lastBody("/aclink/getDoorOpenStatistics").contains("\"ownerId\":12"));
        assertEquals("滨江花园", text(page, R.id.tv_community));

        page.requireView().findViewById(R.id.tv_door).performClick();
        // The dialog and a logged door-list request are both awaited, so the row tapped next
        // belongs to the list loaded for the new community.
        Backend.await(() -> ShadowDialog.getLatestDialog().isShowing() && backend.server.last("/aclink/listDoorAccessGroup") != null);
        tapRow(1);
        Backend.await(() -> lastBody("/aclink/getDoorOpenStatistics").contains("\"doorId\":102"));
        // The door list must have been requested for the community chosen above, ownerId 12, not
        // for the first community.
        assertTrue(lastBody("/aclink/listDoorAccessGroup"), lastBody("/aclink/listDoorAccessGroup").contains("\"ownerId\":12"));
        assertEquals("北门", text(page, R.id.tv_door));
    }

    @Test
    public void rulesSheetOpensFromTheMenuAndCloses() {
        // clickMenuItem passes the rule menu id to the activity's options-item handling.
        shadowOf(activity).clickMenuItem(R.id.menu_action_rule);
        Backend.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.iv_cancel).performClick();
        Backend.await(() -> !dialog.isShowing());
    }

    /**
     * Polls until the latest dialog holds a RecyclerView with more than position children, since
     * the list may still be empty, then clicks that row's text view rather than the row itself.
     */
    private void tapRow(int position) {
        Backend.await(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            RecyclerView list = dialog == null ? null : dialog.findViewById(R.id.recyclerView);
            return list != null && list.getChildCount() > position;
        });
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView);
        list.getChildAt(position).findViewById(R.id.text).performClick();
    }

    /**
     * Depth-first search that returns the first TextView whose text equals the given string, or
     * null; contentEquals compares against any CharSequence, including styled text.
     */
    private static View find(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
