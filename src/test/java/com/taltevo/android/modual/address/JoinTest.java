/*
 * Drives the company-join and family-join screens under Robolectric against the Backend rule's
 * server. Each test checks the request a screen sends, what the screen shows, and which screen it
 * starts next. The company tests open organization 21 through join(). The family test starts from
 * a plain caller activity, so the screen is built from the intent that actionActivity creates.
 * Each step waits with Backend.await on a visible effect before it asserts.
 */
package com.taltevo.android.modual.address;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.taltevo.android.Backend;
import com.taltevo.android.R;
import com.taltevo.android.modual.auth.AuthUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class JoinTest {
    /**
     * JUnit makes a new test object for each test, so each test gets its own Backend. Its server
     * records every request and can be given a canned answer per path before the screen asks.
     */
    @Rule
    public Backend backend = new Backend();

    private final Application app = RuntimeEnvironment.getApplication();

    private JoinOrganizationActivity join() {
        // The id 21 put here is what the screen must send, as the body {"organizationId":21}
        // asserted below shows.
        Intent intent = new Intent(app, JoinOrganizationActivity.class).putExtra("organizationId", 21L);
        return Robolectric.buildActivity(JoinOrganizationActivity.class, intent).setup().get();
    }

    @Test
    public void aNonMemberSeesTheCompanyAndCanStartJoiningIt() {
        JoinOrganizationActivity join = join();
        // A non-empty company name means the info request has been answered and bound to the
        // views.
        Backend.await(() -> join.tvCompanyName.getText().length() > 0);
        assertEquals("{\"organizationId\":21}", backend.server.last("/user/getUserAndOrganizationInfo").body());
        // Addresses.texts skips views that are not VISIBLE, so this exact list also proves that no
        // other text view under the content layout is shown.
        assertEquals(List.of("蓝天科技", "12 位成员", "未加入", "加入后可使用公司的服务", "加入公司"),
                Addresses.texts(join.findViewById(R.id.layout_content)));

        join.btnJoin.performClick();
        // The test waits both for the auth-form lookup and for a started activity, because the
        // join click leads through that lookup.
        Backend.await(() -> backend.server.last("/community/admin/user_auth/getUserAuthFormInfo") != null
                && shadowOf(app).peekNextStartedActivity() != null);
        // peekNextStartedActivity above leaves the intent queued and getNextStartedActivity here
        // takes it. The true flag shows that the join path passes KEY_FROM_SCAN on to the next
        // screen.
        assertTrue(shadowOf(app).getNextStartedActivity().getBooleanExtra(AuthUtils.KEY_FROM_SCAN, false));
    }

    @Test
    public void anErrorAnswerIsShownInPlaceOfTheCompany() {
        // The answer is set before the screen is built, so its first info request already gets the
        // error.
        backend.server.answer("/user/getUserAndOrganizationInfo", "{\"errorCode\":10010,\"errorDescription\":\"公司不存在\"}");
        JoinOrganizationActivity join = join();
        Backend.await(() -> join.skeletonLoadingView.tvError.getVisibility() == View.VISIBLE);
        assertEquals("公司不存在", join.skeletonLoadingView.tvError.getText().toString());
        // The content is expected to be INVISIBLE, not GONE, while the error text shows.
        assertEquals(View.INVISIBLE, join.findViewById(R.id.layout_content).getVisibility());
    }

    @Test
    public void aFamilyIsShownByIdAndJoiningOpensTheAddressList() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // 31 is the family id; it comes back in the join request as {"id":31}.
        IntoFamilyActivity.actionActivity(caller, 31, null);
        IntoFamilyActivity into = Robolectric.buildActivity(IntoFamilyActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        Backend.await(() -> "4人".contentEquals(into.mTvCount.getText()));
        assertEquals("阳光花园", into.mTvName.getText().toString());

        into.mConfirmBtn.performClick();
        // The test waits until the screen finishes, because the join request and the next intent
        // are only checked after that.
        Backend.await(into::isFinishing);
        assertEquals("{\"id\":31}", backend.server.last("/family/joinFamily").body());
        assertEquals(AllAddressActivity.class.getName(), shadowOf(into).getNextStartedActivity().getComponent().getClassName());
    }
}
