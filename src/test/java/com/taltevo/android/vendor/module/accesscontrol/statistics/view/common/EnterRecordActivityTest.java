/*
 * Tests the face-recognition enter and leave record list, which EnterRecordActivity.actionActivity
 * starts from a bare activity with an enter status, a JSON range and a door name. Each test
 * captures the started intent, builds the list activity from it, and checks the last body sent to
 * the face record path: first the initial day range, then the range and auth type after filter
 * choices.
 */
package com.taltevo.android.vendor.module.accesscontrol.statistics.view.common;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.Backend;
import com.taltevo.android.vendor.module.accesscontrol.R;
import com.taltevo.rest.aclink.AclinkEnterStatus;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EnterRecordActivityTest {
    @Rule
    public Backend backend = new Backend();

    /**
     * Assumes a face record request has already been logged.
     */
    private String body() {
        return backend.server.last("/aclink/getFaceRecRecord").body();
    }

    /** A day of one door's leaving records, filtered to unauthorised passages from 11 o'clock to the end of 15 o'clock. */
    @Test
    public void recordsOfTheDayAreListedAndFilteredByHours() {
        Calendar day = Calendar.getInstance();
        day.clear();
        // clear() then set gives 3 May 2024 14:30 local time; the midday time shows that the list
        // still starts its range at midnight.
        day.set(2024, Calendar.MAY, 3, 14, 30);
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        // OUT's code is expected in the body as enterStatus 1, which is checked below.
        EnterRecordActivity.actionActivity(page, AclinkEnterStatus.OUT.getCode(),
                "{\"timeAxisType\":1,\"timeStamp\":" + day.getTimeInMillis() + ",\"ownerId\":11,\"ownerType\":0,\"doorId\":101}", "东门");
        Intent started = shadowOf(page).getNextStartedActivity();
        EnterRecordActivity activity = Robolectric.buildActivity(EnterRecordActivity.class, started).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        Backend.await(() -> list.getChildCount() == 2);

        // The title shows the timestamp's date without its time of day.
        assertEquals("2024年5月3日", ((TextView) activity.findViewById(R.id.tv_time)).getText());
        assertEquals("王五", ((TextView) list.getChildAt(0).findViewById(R.id.name)).getText());
        assertTrue(((TextView) list.getChildAt(1).findViewById(R.id.open_info)).getText().toString().startsWith("未授权  |  "));
        // Seconds and milliseconds are still zero from clear(), so setting hour and minute gives
        // midnight, the expected start.
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        assertTrue(body(), body().contains("\"doorId\":101") && body().contains("\"startTime\":" + day.getTimeInMillis())
                && body().contains("\"enterStatus\":1"));

        ((CheckBox) activity.findViewById(R.id.iv_filter)).setChecked(true);
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        popup.findViewById(R.id.chip_unauth).performClick();
        popup.findViewById(R.id.chip_11_15).performClick();
        popup.findViewById(R.id.btn_confirm).performClick();
        // Expected range for the 11-15 preset: 11:00:00 to 15:59:59 of the same day, so the whole
        // 15 o'clock hour is included.
        day.set(Calendar.HOUR_OF_DAY, 11);
        long start = day.getTimeInMillis();
        day.set(Calendar.HOUR_OF_DAY, 15);
        day.set(Calendar.MINUTE, 59);
        day.set(Calendar.SECOND, 59);
        // authType 2 comes from the unauthorised chip, and the three fields must appear next to
        // each other in this order.
        Backend.await(() -> body().contains("\"authType\":2,\"startTime\":" + start + ",\"endTime\":" + day.getTimeInMillis()));
    }

    /** A 31-day month: confirming the day filter with only an auth type keeps the month's last day. */
    @Test
    public void theDayFilterKeepsTheLastDayOfALongMonth() {
        Calendar day = Calendar.getInstance();
        day.clear();
        day.set(2024, Calendar.MAY, 31, 23, 59, 59);
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        // This test uses IN with a month axis, type 2, and no doorId in the range.
        EnterRecordActivity.actionActivity(page, AclinkEnterStatus.IN.getCode(),
                "{\"timeAxisType\":2,\"timeStamp\":" + day.getTimeInMillis() + ",\"ownerId\":11,\"ownerType\":0}", "东门");
        EnterRecordActivity activity = Robolectric.buildActivity(EnterRecordActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
        Backend.await(() -> backend.server.last("/aclink/getFaceRecRecord") != null);

        ((CheckBox) activity.findViewById(R.id.iv_filter)).setChecked(true);
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        popup.findViewById(R.id.chip_common).performClick();
        popup.findViewById(R.id.btn_confirm).performClick();
        Backend.await(() -> body().contains("\"authType\":0,"));
        // The end must stay on the 31st after a confirm that sets only an auth type.
        assertTrue(body(), body().contains("\"endTime\":" + day.getTimeInMillis()));
    }
}
