/*
 * Checks where AuthUtils.auth sends the user after it looks up the auth form. A form id opens the
 * form screen. A failed lookup falls back to the company screen and carries the caller's bundle.
 * The DEFAULT type neither asks nor starts anything. awaitStarted polls the application's
 * started-activity queue, because the next screen is only started once the lookup answer arrives.
 */
package com.taltevo.android.modual.auth;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.taltevo.android.Backend;
import com.taltevo.android.modual.auth.enterpriseauth2.AuthCompanyActivity;
import com.taltevo.android.modual.form.FormSubmitActivity;
import com.taltevo.rest.community.admin.user_auth.AuthFormType;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AuthUtilsTest {
    /**
     * This lookup path is answered in two tests and checked for absence in the third.
     */
    private static final String API = "/community/admin/user_auth/getUserAuthFormInfo";

    @Rule
    public Backend backend = new Backend();

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * A plain activity that has been set up serves as the context passed to auth.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private Intent awaitStarted() {
        Intent[] started = new Intent[1];
        // The one-element array lets the lambda keep the intent it took. getNextStartedActivity
        // removes the intent from the queue, so it is kept on the first non-null result.
        Backend.await(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        return started[0];
    }

    @Test
    public void aFormOfTheUserOpensTheFormRoute() {
        // An answer with formId 7 is what sends auth to the form screen with that id.
        backend.server.answer(API, "{\"errorCode\":200,\"response\":{\"formId\":7}}");

        AuthUtils.auth(activity, AuthFormType.ORGANIZATION);

        Intent form = awaitStarted();
        assertEquals(FormSubmitActivity.class.getName(), form.getComponent().getClassName());
        assertEquals(7L, form.getLongExtra("formId", 0));
        assertEquals("加入公司", form.getStringExtra("title"));
        String sent = backend.server.last(API).body();
        // The body is matched by fragments so field order does not matter, and on failure the
        // message shows the whole body. ORGANIZATION is sent as authFormType 1.
        assertTrue(sent, sent.contains("\"authFormType\":1") && sent.contains("\"moduleId\":35000")
                && sent.contains("\"moduleType\":\"userauth\""));
    }

    @Test
    public void aFailedLookupOpensTheCompanyFormWithTheCallersBundle() {
        // errorCode 500 makes the lookup fail.
        backend.server.answer(API, "{\"errorCode\":500,\"errorDescription\":\"down\"}");
        Bundle bundle = new Bundle();
        bundle.putBoolean(AuthUtils.KEY_FROM_SCAN, true);

        AuthUtils.auth(activity, AuthFormType.ORGANIZATION, bundle);

        Intent form = awaitStarted();
        assertEquals(AuthCompanyActivity.class.getName(), form.getComponent().getClassName());
        // The flag from the caller's bundle arrives as an extra on the started intent.
        assertTrue(form.getBooleanExtra(AuthUtils.KEY_FROM_SCAN, false));
    }

    @Test
    public void theDefaultTypeAsksNothing() {
        AuthUtils.auth(activity, AuthFormType.DEFAULT);

        // A condition that already holds serves only as a settle step before asserting that
        // nothing was sent or started.
        Backend.await(() -> true);
        assertNull(backend.server.last(API));
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
