package com.taltevo.android.vendor.module.accesscontrol;

import android.app.Application;
import android.content.Intent;

import com.taltevo.android.vendor.module.accesscontrol.adminside.AclinkListActivity1;
import com.taltevo.android.vendor.module.accesscontrol.monitor.AccessMonitorActivity;
import com.taltevo.android.vendor.module.accesscontrol.userside.MyNewKeyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AccessControlTestActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void eachRowOpensItsScreenOrRoute() {
        AccessControlTestActivity activity = Robolectric.buildActivity(AccessControlTestActivity.class).setup().get();
        assertEquals(8, activity.getListView().getCount());
        Object[][] rows = {
                {0, MyNewKeyActivity.class, null},
                {1, AclinkListActivity1.class, null},
                {2, AccessMonitorActivity.class, (byte) 1},
                {3, AccessMonitorActivity.class, (byte) 0},
                {5, AclinkListActivity1.class, (byte) 1},
                {6, AclinkListActivity1.class, (byte) 0}};
        for (Object[] row : rows) {
            shadowOf(activity.getListView()).performItemClick((Integer) row[0]);
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(((Class<?>) row[1]).getName(), started.getComponent().getClassName());
            assertEquals(row[2], started.getExtras() == null ? null : started.getExtras().get("ownerType"));
        }
        // 一卡通: zl://smart-card/index is a route of a module this app is built without
        shadowOf(activity.getListView()).performItemClick(4);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
