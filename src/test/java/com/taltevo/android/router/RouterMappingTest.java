package com.taltevo.android.router;

import android.app.Application;
import android.content.Intent;

import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.forum.activity.PostDetailActivity;
import com.taltevo.android.modual.mine.fragment.PostAndActivityOfMineFragment;
import com.taltevo.android.vendor.module.accesscontrol.AccessControlTestActivity;
import com.taltevo.android.vendor.module.accesscontrol.adminside.AclinkListActivity1;
import com.taltevo.android.vendor.module.accesscontrol.adminside.common.AclinkConfigCache;
import com.taltevo.android.vendor.module.accesscontrol.customization.AccessControlHomeActivity;
import com.taltevo.android.vendor.module.accesscontrol.customization.MykeyActivity;
import com.taltevo.android.vendor.module.accesscontrol.customization.ShotFaceActivity;
import com.taltevo.android.vendor.module.accesscontrol.customization.model.AccessCapability;
import com.taltevo.android.vendor.module.accesscontrol.customization.ui.face.FaceFragment;
import com.taltevo.android.vendor.module.accesscontrol.customization.ui.remote.RemoteFragment;
import com.taltevo.android.vendor.module.accesscontrol.monitor.AccessMonitorActivity;
import com.taltevo.android.vendor.module.accesscontrol.userside.MyNewKeyActivity;
import com.taltevo.android.vendor.module.parkbus.ParkBusFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RouterMappingTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private Intent open(String url) {
        // The URL serves as the assertion message, so a route that fails to match names itself.
        assertTrue(url, Router.open(app, url));
        // getNextStartedActivity removes the intent it returns, so each open sees only the intent
        // it caused.
        return shadowOf(app).getNextStartedActivity();
    }

    /** The screen an intent shows: its activity, or the fragment FragmentLaunch hosts. */
    private String screen(Intent intent) {
        String activity = intent.getComponent().getClassName();
        // Fragment routes start FragmentLaunch and name the fragment class in the fragmentName
        // extra.
        return activity.equals(FragmentLaunch.class.getName()) ? intent.getStringExtra("fragmentName") : activity;
    }

    @Test
    public void eachRouteOpensItsScreen() {
        // Several paths share one screen; for example, the four access-control main and index
        // variants all open AccessControlHomeActivity. Fragment classes are matched through
        // screen.
        Object[][] routes = {
                {"access-control/main", AccessControlHomeActivity.class},
                {"access-control/index", AccessControlHomeActivity.class},
                {"access-control/main/old", AccessControlHomeActivity.class},
                {"access-control/index/old", AccessControlHomeActivity.class},
                {"access-control/parkbus", ParkBusFragment.class},
                {"community-bus/index", ParkBusFragment.class},
                {"access-control2/index", RemoteFragment.class},
                {"face-recognition/index", FaceFragment.class},
                {"face-recognition/home", ShotFaceActivity.class},
                {"access-control/test", AccessControlTestActivity.class},
                {"access-manage/index", AclinkListActivity1.class},
                {"access-control3/index", AccessMonitorActivity.class},
                {"access-control/mykeys", MykeyActivity.class},
                {"access-control1/index", MykeyActivity.class},
                {"access-control/keys", MyNewKeyActivity.class},
                {"post/detail", PostDetailActivity.class},
                {"user-publish/index", PostAndActivityOfMineFragment.class}};
        for (Object[] route : routes) {
            // The path is the message, so a mismatch names the route.
            assertEquals((String) route[0], ((Class<?>) route[1]).getName(), screen(open("zl://" + route[0])));
        }
    }

    @Test
    public void routeExtrasAreTypedAsDeclaredAndTheHomesFlagsAreCached() {
        Intent manage = open("zl://access-manage/index?ownerType=1&organizationId=7&displayName=企业门禁管理");
        // ownerType comes out as a byte and organizationId as a long, though both are written as
        // "1" and "7" in the URL, so the extra type follows the route's declaration and not the
        // text.
        assertEquals((byte) 1, manage.getExtras().get("ownerType"));
        assertEquals(7L, manage.getExtras().get("organizationId"));
        assertEquals("企业门禁管理", manage.getStringExtra("displayName"));
        // appId also arrives as a long.
        assertEquals(3L, open("zl://access-control/keys?appId=3").getExtras().get("appId"));
        Intent post = open("zl://post/detail?forumId=77&topicId=9101");
        assertEquals(77L, post.getExtras().get("forumId"));
        assertEquals(9101L, post.getExtras().get("topicId"));
        // The collection route reuses the publish fragment with the favorite category in its
        // fragmentArgs bundle, while the publish route's category reads as 0.
        assertEquals(PostAndActivityOfMineFragment.TOPIC_CATEGORY_FAVORITE,
                open("zl://user-collection/index").getBundleExtra("fragmentArgs").getInt(PostAndActivityOfMineFragment.KEY_TOPIC_CATEGORY_ID));
        assertEquals(0, open("zl://user-publish/index").getBundleExtra("fragmentArgs").getInt(PostAndActivityOfMineFragment.KEY_TOPIC_CATEGORY_ID));

        // Opening the home route also stores the isSupport flags, which are read back through
        // AclinkConfigCache.
        Intent home = open("zl://access-control/index?isSupportQR=1&isSupportSmart=0&isSupportKeyShowing=1&isSupportFace=1&appId=5&displayName=门禁");
        assertEquals("门禁", home.getStringExtra("displayName"));
        AccessCapability capability = AclinkConfigCache.loadAccessCapapility(app);
        assertEquals(1, capability.getIsSupportQR());
        assertEquals(0, capability.getIsSupportSmart());
        // isSupportKeyShowing is read back through getIsShowMyKey.
        assertEquals(1, capability.getIsShowMyKey());
        assertEquals(1, capability.getIsSupportFace());
        // isSupportLongRange is absent from the URL and reads as 0.
        assertEquals(0, capability.getIsSupportLongRange());
    }
}
