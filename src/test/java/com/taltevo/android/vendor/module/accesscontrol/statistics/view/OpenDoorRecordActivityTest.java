/*
 * Checks the open-door record list under Robolectric by reading the last body sent to the record
 * query path after each UI action. The first test reaches the list as a user does, through the
 * statistics screen's record button, and checks the rows, the default current-month range, keyword
 * search, and the filter popup's confirm and reset. The other two start the list directly with a
 * JSON data extra and check that a filter's end time reaches the last second of the chosen hour or
 * month.
 */
package com.taltevo.android.vendor.module.accesscontrol.statistics.view;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.Backend;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.vendor.module.accesscontrol.R;
import com.taltevo.android.vendor.module.accesscontrol.statistics.view.opendoor.OpenDoorFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OpenDoorRecordActivityTest {
    @Rule
    public Backend backend = new Backend();

    /**
     * Calls body() on whatever last returns, so it is used only once a query has been logged.
     */
    private String body() {
        return backend.server.last("/aclink/queryLogsByUserId").body();
    }

    /**
     * Reads a TextView in the row at the given child position of the RecyclerView.
     */
    private static String row(RecyclerView list, int position, int id) {
        return ((TextView) list.getChildAt(position).findViewById(id)).getText().toString();
    }

    /** Opened from the door-open page's 查看记录, for this month of the first community. */
    @Test
    public void recordsOfTheMonthAreListedSearchedAndFiltered() {
        LocalPreferences.saveLogin(RuntimeEnvironment.getApplication(), 1L, "t");
        AclinkStatisticsActivity statistics = Robolectric.buildActivity(AclinkStatisticsActivity.class).setup().get();
        // The record button is clicked only after the first page's ownerId is set, so the intent
        // it starts carries the chosen community.
        Backend.await(() -> statistics.getSupportFragmentManager().getFragments().size() > 0
                && ((OpenDoorFragment) statistics.getSupportFragmentManager().getFragments().get(0)).ownerId != null);
        statistics.findViewById(R.id.btn_record).performClick();
        // The started intent is captured instead of run, and the record activity is built from it
        // together with its extras.
        Intent started = shadowOf(statistics).getNextStartedActivity();
        OpenDoorRecordActivity activity = Robolectric.buildActivity(OpenDoorRecordActivity.class, started).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Two rows show that the fake server's answer has been bound to the list.
        Backend.await(() -> list.getChildCount() == 2);

        assertEquals("全部门禁", ((TextView) activity.findViewById(R.id.tv_name)).getText());
        assertEquals("张三", row(list, 0, R.id.name));
        assertEquals("临时授权", row(list, 1, R.id.type));
        assertTrue(row(list, 1, R.id.open_info), row(list, 1, R.id.open_info).startsWith("远程开门  |  2024年5月1日"));
        // Start of the current month at local midnight, the range the list requests when no filter
        // is set.
        Calendar first = Calendar.getInstance();
        first.set(Calendar.DAY_OF_MONTH, 1);
        first.set(Calendar.HOUR_OF_DAY, 0);
        first.set(Calendar.MINUTE, 0);
        first.set(Calendar.SECOND, 0);
        first.set(Calendar.MILLISECOND, 0);
        assertTrue(body(), body().contains("\"ownerId\":11") && body().contains("\"startTime\":" + first.getTimeInMillis()));

        EditText search = activity.findViewById(R.id.search_src_text);
        search.requestFocus();
        shadowOf(activity).setCurrentFocus(search); // Robolectric keeps the activity's focus apart
        search.setText("张");
        // The search is sent on the IME search action, not on each text change.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Backend.await(() -> body().contains("\"keyword\":\"张\""));

        ((CheckBox) activity.findViewById(R.id.iv_filter)).setChecked(true);
        // Checking the filter box opens a PopupWindow, whose content view is reached through
        // Robolectric's record of the latest popup.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        popup.findViewById(R.id.chip_temp).performClick();
        popup.findViewById(R.id.chip_method_ble).performClick();
        popup.findViewById(R.id.chip_7_15).performClick();
        popup.findViewById(R.id.btn_confirm).performClick();
        first.set(Calendar.DAY_OF_MONTH, 8);
        // Expected after the temporary-auth, Bluetooth and 7-15 chips: eventType 0 and authType 1
        // in that order, and a start moved to day 8 at midnight on the reused Calendar.
        Backend.await(() -> body().contains("\"eventType\":0,\"authType\":1,\"startTime\":" + first.getTimeInMillis()));
        // Confirming the popup also unchecks the filter box.
        assertFalse(((CheckBox) activity.findViewById(R.id.iv_filter)).isChecked());

        // reset: every auth type and method, the whole month (its last day, however short)
        ((CheckBox) activity.findViewById(R.id.iv_filter)).setChecked(true);
        popup.findViewById(R.id.btn_reset).performClick();
        popup.findViewById(R.id.btn_confirm).performClick();
        // getActualMaximum gives 28 to 31 depending on the month, so the expected end is that
        // month's last day at 23:59:59, with milliseconds still zero from above.
        first.set(Calendar.DAY_OF_MONTH, first.getActualMaximum(Calendar.DAY_OF_MONTH));
        first.set(Calendar.HOUR_OF_DAY, 23);
        first.set(Calendar.MINUTE, 59);
        first.set(Calendar.SECOND, 59);
        Backend.await(() -> body().contains("\"endTime\":" + first.getTimeInMillis()));
        // After a reset, neither field appears in the body at all.
        assertFalse(body(), body().contains("authType") || body().contains("eventType"));
    }

    /** The hour filter's 11-15 preset takes in the whole of 15 o'clock. */
    @Test
    public void theHourFilterTakesInItsLastHour() {
        // clear() followed by set with hour, minute and second fixes 3 May 2024 15:59:59.000, the
        // expected end of the 11-15 preset on that day.
        Calendar day = Calendar.getInstance();
        day.clear();
        day.set(2024, Calendar.MAY, 3, 15, 59, 59);
        // The data extra is the JSON the list reads its range from; axis type 1 with this
        // timestamp makes the range that one day.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OpenDoorRecordActivity.class)
                .putExtra("data", "{\"timeAxisType\":1,\"timeStamp\":" + day.getTimeInMillis() + ",\"ownerId\":11,\"ownerType\":0}");
        OpenDoorRecordActivity activity = Robolectric.buildActivity(OpenDoorRecordActivity.class, intent).setup().get();
        Backend.await(() -> backend.server.last("/aclink/queryLogsByUserId") != null);

        ((CheckBox) activity.findViewById(R.id.iv_filter)).setChecked(true);
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        popup.findViewById(R.id.chip_11_15).performClick();
        popup.findViewById(R.id.btn_confirm).performClick();
        // Only the end is checked: it must reach 15:59:59, not stop at 15:00.
        Backend.await(() -> body().contains("\"endTime\":" + day.getTimeInMillis()));
    }

    /** A 31-day month: confirming the day filter with only an auth type keeps the month's last day. */
    @Test
    public void theDayFilterKeepsTheLastDayOfALongMonth() {
        Calendar day = Calendar.getInstance();
        day.clear();
        // 23:59:59 on 31 May 2024 is the last second of a 31-day month.
        day.set(2024, Calendar.MAY, 31, 23, 59, 59);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OpenDoorRecordActivity.class)
                .putExtra("data", "{\"timeAxisType\":2,\"timeStamp\":" + day.getTimeInMillis() + ",\"ownerId\":11,\"ownerType\":0}");
        OpenDoorRecordActivity activity = Robolectric.buildActivity(OpenDoorRecordActivity.class, intent).setup().get();
        Backend.await(() -> backend.server.last("/aclink/queryLogsByUserId") != null);

        ((CheckBox) activity.findViewById(R.id.iv_filter)).setChecked(true);
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        popup.findViewById(R.id.chip_common).performClick();
        popup.findViewById(R.id.btn_confirm).performClick();
        Backend.await(() -> body().contains("\"authType\":0,"));
        // The end must stay on the 31st after a confirm that sets only an auth type.
        assertTrue(body(), body().contains("\"endTime\":" + day.getTimeInMillis()));
    }
}
