/*
 * Drives the access-control test menu under Robolectric: it builds the activity, checks that the
 * list has eight rows, then clicks the first seven rows in turn. For each click it checks which
 * activity was started and which ownerType extra, if any, the intent carries.
 */
package com.taltevo.android.vendor.module.accesscontrol;

import android.content.Intent;

import com.taltevo.android.card.SmartCardActivity;
import com.taltevo.android.vendor.module.accesscontrol.adminside.AclinkListActivity1;
import com.taltevo.android.vendor.module.accesscontrol.monitor.AccessMonitorActivity;
import com.taltevo.android.vendor.module.accesscontrol.userside.MyNewKeyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AccessControlTestActivityTest {

    @Test
    public void eachRowOpensItsScreenOrRoute() {
        AccessControlTestActivity activity = Robolectric.buildActivity(AccessControlTestActivity.class).setup().get();
        assertEquals(8, activity.getListView().getCount());
        // Each row is {list position, expected activity class, expected ownerType byte or null};
        // the eighth list row is never clicked.
        Object[][] rows = {
                {0, MyNewKeyActivity.class, null},
                {1, AclinkListActivity1.class, null},
                {2, AccessMonitorActivity.class, (byte) 1},
                {3, AccessMonitorActivity.class, (byte) 0},
                {4, SmartCardActivity.class, null},
                {5, AclinkListActivity1.class, (byte) 1},
                {6, AclinkListActivity1.class, (byte) 0}};
        for (Object[] row : rows) {
            shadowOf(activity.getListView()).performItemClick((Integer) row[0]);
            // getNextStartedActivity takes the intent off Robolectric's queue, so each click is
            // checked against its own intent, not an earlier one.
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(((Class<?>) row[1]).getName(), started.getComponent().getClassName());
            // A null expectation matches both an intent with no extras and extras without the key.
            // The bytes are boxed, so they compare equal to a Byte extra.
            assertEquals(row[2], started.getExtras() == null ? null : started.getExtras().get("ownerType"));
        }
    }
}
