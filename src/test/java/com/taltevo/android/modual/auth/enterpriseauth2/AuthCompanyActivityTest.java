/*
 * Tests the join-company form and the verifying page that follows it. startForm opens
 * AuthCompanyActivity with an organization given as JSON and waits for the form's email-auth
 * lookup. submit clicks submit, takes the started intent and checks that the form finished. The
 * verifying page is built from that intent. It shows either the admin to contact or a mail notice,
 * depending on the apply answer. Its confirm button posts a finish event and starts nothing when
 * the form did not come from a scan, and opens the address list when it did.
 */
package com.taltevo.android.modual.auth.enterpriseauth2;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.taltevo.android.Backend;
import com.taltevo.android.R;
import com.taltevo.android.modual.address.AllAddressActivity;
import com.taltevo.android.modual.auth.AuthUtils;
import com.taltevo.android.modual.auth.enterpriseauth2.event.EnterpriseAuthFinishEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AuthCompanyActivityTest {
    /**
     * The organization handed to the form. Id 1001 is expected in each request body, and
     * adminMembers supplies the contact name and token shown on the verifying page.
     */
    static final String ACME = "{\"id\":1001,\"name\":\"Acme Ltd\",\"communityId\":11,"
            + "\"adminMembers\":[{\"contactName\":\"Li Lei\",\"contactToken\":\"13800000000\"}]}";

    @Rule
    public Backend backend = new Backend();

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Counted by onFinish only while this test object is registered on the default EventBus.
     */
    private int finishEvents;

    private static Activity start(Class<? extends Activity> screen, Intent intent) {
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        // A settle step after setup, so work the screen starts when it opens has its turn before
        // the caller goes on.
        Backend.await(() -> true);
        return activity;
    }

    private Activity startForm(boolean fromScan) {
        Intent intent = new Intent(app, AuthCompanyActivity.class)
                .putExtra(AuthUtils.KEY_ENTERPRISE_DTO, ACME).putExtra(AuthUtils.KEY_FROM_SCAN, fromScan);
        Activity form = start(AuthCompanyActivity.class, intent);
        // Waiting for the form's own lookup means later checks of that path see this request.
        Backend.await(() -> backend.server.last("/organization/getUserEmailAuthOrganization") != null);
        return form;
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private Intent submit(Activity form) {
        form.findViewById(R.id.btn_submit).performClick();
        Intent[] started = new Intent[1];
        Backend.await(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        // A submit is expected to finish the form as well as start the next screen.
        assertTrue(form.isFinishing());
        return started[0];
    }

    /**
     * In EventBus's default posting mode this runs inside the post call, so the count is already
     * up to date when the click returns.
     */
    @Subscribe
    public void onFinish(EnterpriseAuthFinishEvent event) {
        finishEvents++;
    }

    @Test
    public void joinFormSendsTheApplicationThenTheVerifyingPageNamesTheAdmin() {
        // With authFlag 1 in the answer, the email title is expected to carry a star.
        backend.server.answer("/organization/getUserEmailAuthOrganization", "{\"errorCode\":200,\"response\":{\"authFlag\":1}}");
        Activity form = startForm(false);
        TextView company = form.findViewById(R.id.tv_company);
        Backend.await(() -> "办公邮箱*".contentEquals(((TextView) form.findViewById(R.id.tv_email_title)).getText()));
        assertEquals("Acme Ltd", company.getText().toString());
        // The company comes from the intent and is shown in a disabled field.
        assertFalse(company.isEnabled());
        assertTrue(backend.server.last("/organization/getUserEmailAuthOrganization").body().contains("\"organizationId\":1001"));

        type(form, R.id.name_edit_text, "Wang Wu");
        // With only the name filled in, submit stays disabled.
        assertFalse(form.findViewById(R.id.btn_submit).isEnabled());
        type(form, R.id.email_edit_text, "wang@acme.com");
        Intent verifying = submit(form);

        String sent = backend.server.last("/organization/applyForCompany").body();
        // Nothing is typed for a description on this form, so the body must not contain that field
        // at all.
        assertTrue(sent, sent.contains("\"organizationId\":1001") && sent.contains("\"contactName\":\"Wang Wu\"")
                && sent.contains("\"email\":\"wang@acme.com\"") && !sent.contains("contactDescription"));
        // The verifying page is built from the intent the form started, so it gets the data the
        // form passed on.
        Activity page = start(AuthCompanyVerifyingActivity.class, verifying);
        // The message puts the admin's contact name and token from ACME side by side with no space
        // between them.
        assertEquals("申请已提交，请联系管理员 Li Lei13800000000 审核",
                ((TextView) page.findViewById(R.id.tv_msg)).getText().toString());

        // Registering only around the click limits the subscriber to this step. The unregister is
        // needed so the test object does not stay on the shared default bus.
        EventBus.getDefault().register(this);
        page.findViewById(R.id.btn_confirm).performClick();
        EventBus.getDefault().unregister(this);
        assertEquals(1, finishEvents);
        assertTrue(page.isFinishing());
        // Not from a scan, confirm starts no further screen.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void anApplicationWithoutOrganizationTellsOfTheMailAndAScanLeadsToTheAddresses() {
        // An empty response object, without an organization, switches the verifying page to the
        // mail-sent message that names the typed address.
        backend.server.answer("/organization/applyForCompany", "{\"errorCode\":200,\"response\":{}}");
        // This time the form is opened as if from a scan.
        Activity form = startForm(true);
        type(form, R.id.name_edit_text, "Wang Wu");
        type(form, R.id.email_edit_text, "wang@acme.com");

        Activity page = start(AuthCompanyVerifyingActivity.class, submit(form));
        assertEquals("认证邮件已发送至 wang@acme.com，请登录邮箱点击链接完成认证",
                ((TextView) page.findViewById(R.id.tv_msg)).getText().toString());
        page.findViewById(R.id.btn_confirm).performClick();
        // From a scan, confirm opens the address list.
        assertEquals(AllAddressActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anInvalidEmailSendsNothing() {
        Activity form = startForm(false);
        type(form, R.id.name_edit_text, "Wang Wu");
        // The address has no domain suffix, so it fails the format check.
        type(form, R.id.email_edit_text, "wang@acme");

        form.findViewById(R.id.btn_submit).performClick();
        Backend.await(() -> true);

        // The form shows a format toast instead of sending, and it stays open.
        assertEquals("邮箱格式有误", ShadowToast.getTextOfLatestToast());
        assertNull(backend.server.last("/organization/applyForCompany"));
        assertFalse(form.isFinishing());
    }
}
