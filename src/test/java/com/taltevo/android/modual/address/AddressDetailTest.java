/*
 * Tests the address detail screens: the generic detail for a family and for a company, the
 * standard family and company screens, and the enterprise fragment. All run against the scripted
 * Backend after Addresses.sync has run in @Before. Each test opens its screen through its static
 * launcher and waits for the data. It then starts leaving by button or menu, confirms the dialog
 * with confirm, and checks the body sent with the address's id. In the backend data 11 is a family
 * and 21 a company.
 */
package com.taltevo.android.modual.address;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.taltevo.android.Backend;
import com.taltevo.android.R;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.modual.address.fragment.EnterpriseDetailFragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AddressDetailTest {
    @Rule
    public Backend backend = new Backend();

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Runs before every test, ahead of any screen being opened.
     */
    @Before
    public void cacheTheUsersAddresses() {
        Addresses.sync(app);
    }

    /**
     * Clicks the positive button of the newest dialog, so it must run only after the confirmation
     * dialog has been shown.
     */
    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private AddressDetailActivity detail(long id) {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        AddressDetailActivity.actionActivity(caller, id, 4);
        return Robolectric.buildActivity(AddressDetailActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
    }

    @Test
    public void aFamilyShowsItsMembersAndLeavingSendsItsId() {
        AddressDetailActivity detail = detail(11);
        TextView count = detail.findViewById(R.id.tv_family_count);
        // The member count is filled in asynchronously; an empty text means not loaded yet.
        Backend.await(() -> count.getText().length() > 0);
        assertEquals("小区信息", detail.getSupportActionBar().getTitle());
        assertEquals("家庭成员·2", count.getText().toString());

        detail.findViewById(R.id.btn_leave).performClick();
        confirm();
        Backend.await(detail::isFinishing);
        // Leaving a family sends only its id.
        assertEquals("{\"id\":11}", backend.server.last("/family/leaveFamily").body());
        assertEquals("已退出", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aCompanyShowsItsJoinCodeAndAnOrdinaryMemberLeavesAfterConfirming() {
        AddressDetailActivity detail = detail(21);
        assertEquals("公司信息", detail.getSupportActionBar().getTitle());
        assertEquals("蓝天", ((TextView) detail.findViewById(R.id.tv_name)).getText().toString());
        assertNotNull(((android.widget.ImageView) detail.findViewById(R.id.iv_qr_code)).getDrawable());

        detail.findViewById(R.id.btn_leave).performClick();
        // Leaving first asks for the user's role; the confirmation dialog shows only after that
        // answer, hence the wait.
        Backend.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertEquals("{\"organizationId\":21}", backend.server.last("/organization/getUserOrganizationRole").body());
        confirm();
        Backend.await(detail::isFinishing);
        assertEquals("{\"enterpriseId\":21}", backend.server.last("/enterprise/leaveEnterprise").body());
    }

    @Test
    public void theStandardFamilyDetailShowsTheMembersCountAndLeavesFromItsMenu() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        StandardFamilyAddressDetailActivity.actionActivity(caller, 11);
        StandardFamilyAddressDetailActivity detail = Robolectric.buildActivity(StandardFamilyAddressDetailActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        // contentEquals compares the CharSequence directly, without building a string.
        Backend.await(() -> "2人".contentEquals(detail.tvMemberCount.getText()));
        assertEquals("阳光花园 2栋 301", detail.tvAddress.getText().toString());

        shadowOf(detail).clickMenuItem(R.id.menu_exit);
        confirm();
        Backend.await(() -> backend.server.last("/family/leaveFamily") != null);
        assertEquals("{\"id\":11}", backend.server.last("/family/leaveFamily").body());
        // the answer arrives, then the snackbar that finishes the screen is dismissed
        Backend.await(() -> {
            // Each poll moves the main looper five seconds on, so pending timed work such as the
            // snackbar's can end.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            return detail.isFinishing();
        });
    }

    @Test
    public void theStandardCompanyDetailListsItsSitesAndLeavesFromItsMenu() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        StandardCompanyAddressDetailActivity.actionActivity(caller, 21);
        StandardCompanyAddressDetailActivity detail = Robolectric.buildActivity(StandardCompanyAddressDetailActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        // The title's count shows one site.
        assertEquals("1", ((CompanySiteTitleView) detail.findViewById(R.id.suspend_title_view)).mTvCount.getText().toString());
        assertEquals("科技园 A座 5楼", detail.adapter.getItem(0).getWholeAddressName());

        shadowOf(detail).clickMenuItem(R.id.menu_exit);
        confirm();
        Backend.await(() -> backend.server.last("/enterprise/leaveEnterprise") != null);
        assertEquals("{\"enterpriseId\":21}", backend.server.last("/enterprise/leaveEnterprise").body());
    }

    @Test
    public void theEnterpriseDetailTellsAnAdminWhyItCannotQuit() {
        // Error code 900031 is scripted for the leave call; the screen must show a dialog and stay
        // open.
        backend.server.answer("/enterprise/leaveEnterprise", "{\"errorCode\":900031,\"errorDescription\":\"admin\"}");
        EnterpriseDetailFragment.actionActivity(app, 21);
        FragmentLaunch host = Robolectric.buildActivity(FragmentLaunch.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // Texts are collected from the whole root view, so the order of layouts does not matter.
        List<String> shown = Addresses.texts(host.findViewById(R.id.tv_status).getRootView());
        assertTrue(shown.toString(), shown.containsAll(List.of("已认证", "科技园", "蓝天科技", "科技园 A座 5楼")));

        // This menu item is what starts leaving the enterprise here.
        shadowOf(host).clickMenuItem(R.id.menu_option_enterprise_certify);
        confirm();
        Backend.await(() -> backend.server.last("/enterprise/leaveEnterprise") != null
                && Addresses.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("无法退出公司"));
        // After the refused leave the host is still open.
        assertFalse(host.isFinishing());
    }
}
