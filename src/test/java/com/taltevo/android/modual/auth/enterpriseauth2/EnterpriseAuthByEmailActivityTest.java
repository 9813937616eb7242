/*
 * Tests finding a company by work email. Typing a valid address lists matching companies. Picking
 * one sends an apply-by-email request and opens the mail-sent page in FragmentLaunch, whose resend
 * button repeats that request. The manager button opens the company chooser, and a pick there
 * leads to the manual application. startByEmail goes through actionActivity, so the screen is
 * built from the intent the app itself creates.
 */
package com.taltevo.android.modual.auth.enterpriseauth2;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.Backend;
import com.taltevo.android.R;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.modual.auth.enterpriseauth2.fragment.AuthEmailSendedFragment;
import com.taltevo.android.modual.auth.enterpriseauth2.fragment.EnterpriseAuthAccFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EnterpriseAuthByEmailActivityTest {
    /**
     * The list-by-email path, checked for its body or its absence.
     */
    private static final String LIST = "/organization/listOrganizationsByEmail";
    /**
     * The apply-by-email path; the first test counts its requests.
     */
    private static final String APPLY = "/organization/applyForEnterpriseContactByEmail";

    @Rule
    public Backend backend = new Backend();

    private final Application app = RuntimeEnvironment.getApplication();

    private Activity startByEmail() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        EnterpriseAuthByEmailActivity.actionActivity(caller);
        // The screen is built from the intent actionActivity started on the caller.
        return Robolectric.buildActivity(EnterpriseAuthByEmailActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
    }

    private static void type(Activity activity, String email) {
        ((TextView) activity.findViewById(R.id.et_email)).setText(email);
    }

    @Test
    public void aWorkEmailListsItsCompaniesAndThePickSendsTheMail() {
        Activity byEmail = startByEmail();
        RecyclerView list = byEmail.findViewById(R.id.recycler_view_result);
        type(byEmail, "wang@acme.com");
        // Typing alone triggers the search, with no button press. One child appears once the
        // answer is bound.
        Backend.await(() -> list.getChildCount() == 1);
        assertTrue(backend.server.last(LIST).body().contains("\"email\":\"wang@acme.com\""));
        assertEquals(View.VISIBLE, byEmail.findViewById(R.id.layout_list).getVisibility());
        // A non-empty result shows the list layout and hides the empty page.
        assertEquals(View.GONE, byEmail.findViewById(R.id.layout_empty).getVisibility());

        // Clicking the row applies for organization 1001, finishes this screen and starts a
        // FragmentLaunch page.
        list.getChildAt(0).performClick();
        Intent[] started = new Intent[1];
        Backend.await(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertTrue(backend.server.last(APPLY).body().contains("\"organizationId\":1001"));
        assertTrue(byEmail.isFinishing());
        // The started intent names the mail-sent fragment through its fragmentName extra.
        assertEquals(AuthEmailSendedFragment.class.getName(), started[0].getStringExtra("fragmentName"));

        // FragmentLaunch built from that intent shows the mail-sent fragment, whose text repeats
        // the typed address.
        Activity sent = Robolectric.buildActivity(FragmentLaunch.class, started[0]).setup().get();
        assertEquals("认证邮件已发送至 wang@acme.com，请登录邮箱点击链接完成认证",
                ((TextView) sent.findViewById(R.id.tv_auth_by_email)).getText().toString());
        // From here on the apply path fails, so the resend is expected to end in a failure toast.
        backend.server.answer(APPLY, "{\"errorCode\":500,\"errorDescription\":\"down\"}");
        sent.findViewById(R.id.tv_resend_email).performClick();
        Backend.await(() -> "发送失败".equals(ShadowToast.getTextOfLatestToast()));
        // Two apply requests in all: the one from the pick and the one from the resend.
        assertEquals(2, backend.server.requests().stream().filter(r -> r.path().equals(APPLY)).count());
    }

    @Test
    public void applyingToTheManagerOpensTheManualApplicationForThePickedCompany() {
        Activity byEmail = startByEmail();
        // The manager button starts FragmentLaunch with the chooser, which is built from the
        // caller's started intent.
        byEmail.findViewById(R.id.btn_apply_to_manager).performClick();
        Activity chooser = Robolectric.buildActivity(FragmentLaunch.class, shadowOf(byEmail).getNextStartedActivity()).setup().get();
        RecyclerView list = chooser.findViewById(R.id.recycler_view);
        ((TextView) chooser.findViewById(R.id.et_keyword)).setText("Ac");
        Backend.await(() -> list.getChildCount() == 3);

        list.getChildAt(0).performClick();
        // Picking the first child finishes the chooser and starts the manual application with that
        // company's id and name.
        assertTrue(chooser.isFinishing());
        Intent apply = shadowOf(chooser).getNextStartedActivity();
        assertEquals(EnterpriseAuthAccFragment.class.getName(), apply.getStringExtra("fragmentName"));
        assertEquals(1001L, apply.getLongExtra("enterpriseId", 0));
        assertEquals("Acme Ltd", apply.getStringExtra("enterpriseName"));
    }

    @Test
    public void anInvalidEmailSendsNothingAndAnUnknownDomainShowsTheEmptyPage() {
        Activity byEmail = startByEmail();
        // An address without a domain suffix is not searched.
        type(byEmail, "wang@acme");
        Backend.await(() -> true);
        // Not a single list request was sent for it.
        assertNull(backend.server.last(LIST));

        // A well-formed address now gets an empty result.
        backend.server.answer(LIST, "{\"errorCode\":200,\"response\":[]}");
        type(byEmail, "wang@nowhere.com");
        // With no match, the empty page shows and the list layout is hidden.
        Backend.await(() -> byEmail.findViewById(R.id.layout_empty).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, byEmail.findViewById(R.id.layout_list).getVisibility());
    }
}
