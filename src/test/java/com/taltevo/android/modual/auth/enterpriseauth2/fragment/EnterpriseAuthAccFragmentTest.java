/*
 * Tests the manual application page. actionActivity opens FragmentLaunch for organization 1001,
 * and the submit menu item sends the typed name and description. The verifying page that follows
 * names the company and closes on confirm. An empty name is rejected with a toast before any
 * request is sent.
 */
package com.taltevo.android.modual.auth.enterpriseauth2.fragment;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.taltevo.android.Backend;
import com.taltevo.android.R;
import com.taltevo.android.base.FragmentLaunch;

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
public class EnterpriseAuthAccFragmentTest {
    private static final String API = "/organization/applyForEnterpriseContact";

    @Rule
    public Backend backend = new Backend();

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Builds FragmentLaunch from a started intent, then settles so that work queued while it opens
     * gets its turn.
     */
    private static Activity start(Intent intent) {
        Activity activity = Robolectric.buildActivity(FragmentLaunch.class, intent).setup().get();
        Backend.await(() -> true);
        return activity;
    }

    private Activity startApply() {
        // actionActivity is given the application as its context, so the started intent is read
        // from the application's shadow.
        EnterpriseAuthAccFragment.actionActivity(app, 1001L, "Acme Ltd");
        return start(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void aManualApplicationIsSentAndTheVerifyingPageEndsTheFlow() {
        Activity apply = startApply();
        ((TextView) apply.findViewById(R.id.et_name)).setText("Wang Wu");
        ((TextView) apply.findViewById(R.id.et_desc)).setText("IT");
        // Submit is an options-menu item, so it is clicked through the activity shadow.
        shadowOf(apply).clickMenuItem(R.id.menu_action_submit);
        Intent[] started = new Intent[1];
        // The one-element array keeps the intent that the lambda took from the queue.
        Backend.await(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        String sent = backend.server.last(API).body();
        assertTrue(sent, sent.contains("\"organizationId\":1001") && sent.contains("\"contactName\":\"Wang Wu\"")
                && sent.contains("\"contactDescription\":\"IT\""));
        assertTrue(apply.isFinishing());

        Activity verifying = start(started[0]);
        // The verifying text names the company passed to actionActivity.
        assertEquals("已向 Acme Ltd 提交申请，请等待管理员审核",
                ((TextView) verifying.findViewById(R.id.tv_auth_by_email)).getText().toString());
        verifying.findViewById(R.id.btn_confirm).performClick();
        assertTrue(verifying.isFinishing());
    }

    @Test
    public void anEmptyNameSendsNothing() {
        Activity apply = startApply();

        // With nothing typed, the name check stops the submit.
        shadowOf(apply).clickMenuItem(R.id.menu_action_submit);
        Backend.await(() -> true);

        // The toast is compared to the string resource, so the check follows that resource's text.
        assertEquals(app.getString(R.string.enterprise_auth_hint_name_empty), ShadowToast.getTextOfLatestToast());
        assertNull(backend.server.last(API));
    }
}
