/*
 * Checks that the third-party open-app route passes its appUrl query value to the system as an
 * ACTION_VIEW intent and then finishes. It also checks that, when no app can take that intent, a
 * dialog explains this and the screen finishes only after the dialog's button is pressed. route
 * opens the URL through Router on the application, then builds the activity from the intent that
 * was started.
 */
package com.taltevo.android.modual.thirdparty;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.taltevo.android.R;
import com.taltevo.android.router.Router;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ThirdPartyOpenAppActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private ThirdPartyOpenAppActivity route() {
        // Router.open returns true only when the URL matched a route.
        assertTrue(Router.open(app, "zl://third-party/openApp?appUrl=weixin://app"));
        return Robolectric.buildActivity(ThirdPartyOpenAppActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
    }

    @Test
    public void theRouteHandsTheAppUrlOnAndCloses() {
        ThirdPartyOpenAppActivity activity = route();

        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("weixin://app", opened.getDataString());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anAppNothingOpensIsExplainedAndTheScreenClosesWithTheNote() {
        // With checkActivities on, Robolectric makes startActivity fail for intents that no
        // activity resolves, which simulates having no app for the URL.
        shadowOf(app).checkActivities(true);
        ThirdPartyOpenAppActivity activity = route();

        AlertDialog note = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(note.isShowing());
        // While the note is showing, the screen stays open.
        assertFalse(activity.isFinishing());
        assertEquals(app.getString(R.string.known), note.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        note.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work the click queued before the finish is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
