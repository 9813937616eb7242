/*
 * Exercises SyncUploadFileActivity, which takes scanned JSON and an upload id, adds the stored
 * user token and signals the session to the content server. When the code parses, layout_success
 * shows the task id, and the complete button posts SyncFileCompleteEvent and finishes the
 * activity. Once the signal has gone, back asks in an AlertDialog: cancel stays, confirm finishes.
 * An unreadable code shows the load-failure message, sends no signal, and lets back or home leave
 * at once.
 */
package com.taltevo.android.scan.upload;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.taltevo.android.Backend;
import com.taltevo.android.R;
import com.taltevo.android.preferences.LocalPreferences;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SyncUploadFileActivityTest {
    private static final String SIGNAL = "/contentserver/signalScanEvent";

    @Rule
    public Backend backend = new Backend();

    /**
     * Filled by onComplete only while a test has registered this instance on the default EventBus.
     */
    private final List<SyncFileCompleteEvent> events = new ArrayList<>();

    @Subscribe
    public void onComplete(SyncFileCompleteEvent event) {
        events.add(event);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * Saves a login first so the activity has a user token, tok, to put in the signal body. It
     * then builds the activity from the intent that actionActivity recorded on the host.
     */
    private SyncUploadFileActivity scan(String json) {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LocalPreferences.saveLogin(host, 1L, "tok");
        SyncUploadFileActivity.actionActivity(host, json, "up-7");
        Intent intent = shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(SyncUploadFileActivity.class, intent).setup().get();
    }

    @Test
    public void theScannedSessionIsSignalledAndItsCompletionReported() {
        EventBus.getDefault().register(this);
        SyncUploadFileActivity activity = scan("{\"title\":\"合同\",\"limitCount\":3}");
        Backend.await(activity.findViewById(R.id.layout_success)::isShown);

        String body = backend.server.last(SIGNAL).body();
        // The scanned fields appear in their scanned order with uploadId and userToken right after
        // them, so the body is the scanned object with those two keys appended. Passing body as
        // the message prints it if the check fails.
        assertTrue(body, body.contains("\"title\":\"合同\",\"limitCount\":3,\"uploadId\":\"up-7\",\"userToken\":\"tok\""));
        assertEquals("任务编号：up-7", ((TextView) activity.findViewById(R.id.tv_task_id)).getText().toString());
        activity.findViewById(R.id.btn_upload_complete).performClick();
        assertEquals("up-7", events.get(0).uploadId);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backAfterTheSignalAsksOnceAndCancelStays() {
        SyncUploadFileActivity activity = scan("{\"title\":\"合同\"}");
        Backend.await(activity.findViewById(R.id.layout_success)::isShown);

        // Calls the activity's own back handling directly; exactly one dialog must appear.
        activity.onBackPressed();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        ask.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // The button click posts the dismissal, so the main looper is idled before isShowing is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ask.isShowing());
        assertFalse(activity.isFinishing());

        // A second back raises a new dialog, and confirming that one finishes the activity.
        activity.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anUnreadableCodeFailsWithoutAsking() {
        SyncUploadFileActivity activity = scan("not json");
        // Lets 100 ms of main-looper time pass so that any delayed failure display runs before the
        // text is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        assertEquals("数据加载失败", ((TextView) activity.findViewById(R.id.tv_msg)).getText().toString());
        // last gives null for a path that was never requested, which shows that the unreadable
        // code stopped the signal.
        assertNull(backend.server.last(SIGNAL));
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void homeLeavesAFailedScan() {
        SyncUploadFileActivity activity = scan("not json");
        // Sends the home menu item, as the toolbar's up arrow does, to a scan that already failed.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }
}
