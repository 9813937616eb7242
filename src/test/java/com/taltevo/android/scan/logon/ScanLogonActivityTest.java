/*
 * Drives ScanLogonActivity against the Backend rule's stub server, starting it through
 * actionActivity with a subject id and the scanned QR JSON. It first asks for a secret, sending
 * that JSON as an escaped string under args, then sends a blocking event with the secret, the
 * subject and a timeout. Success shows layout_success and posts LogonSucByScanEvent, which this
 * class collects while registered on EventBus. A refused logon shows the server's error
 * description, and a failed secret request shows a message whose tap requests the secret again.
 */
package com.taltevo.android.scan.logon;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.taltevo.android.Backend;
import com.taltevo.android.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ScanLogonActivityTest {
    private static final String SECRET = "/messaging/getSecretKeyForScan";
    private static final String LOGON = "/messaging/blockingEvent";

    @Rule
    public Backend backend = new Backend();

    /**
     * Filled by onLogon when the default EventBus delivers; only a test that registers this
     * instance gets entries.
     */
    private final List<Object> events = new ArrayList<>();

    @Subscribe
    public void onLogon(LogonSucByScanEvent event) {
        events.add(event);
    }

    @After
    public void tearDown() {
        // The default bus lives for the whole process, so unregistering keeps a later test's
        // events from reaching this instance.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Starts the activity as the app does: actionActivity records a start on the host, and the
     * activity is built from that recorded intent so its extras arrive exactly as packed.
     */
    private ScanLogonActivity scan() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ScanLogonActivity.actionActivity(host, "pc-42", "{\"qr\":\"pc-42\"}");
        Intent intent = shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(ScanLogonActivity.class, intent).setup().get();
    }

    @Test
    public void theScannedCodesSecretLogsThePcOn() {
        EventBus.getDefault().register(this);
        ScanLogonActivity activity = scan();
        View success = activity.findViewById(R.id.layout_success);
        Backend.await(success::isShown);

        // The QR JSON travels as a string inside args, hence the doubled escaping. The secret-1 in
        // the logon body is not set in this class, so it comes from the Backend's own answer for
        // the secret path.
        assertEquals("{\"args\":\"{\\\"qr\\\":\\\"pc-42\\\"}\"}", backend.server.last(SECRET).body());
        assertEquals("{\"message\":\"secret-1\",\"subjectId\":\"pc-42\",\"timeOut\":1000}", backend.server.last(LOGON).body());
        assertEquals(1, events.size());
        activity.findViewById(R.id.btn_complete).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aRefusedLogOnIsShownAndAFailedSecretCanBeRetried() {
        backend.server.answer(LOGON, "{\"errorCode\":400,\"errorDescription\":\"二维码已过期\"}");
        ScanLogonActivity activity = scan();
        Backend.await(activity.findViewById(R.id.layout_failed)::isShown);
        assertEquals("二维码已过期", ((TextView) activity.findViewById(R.id.tv_failed_des)).getText().toString());

        backend.server.answer(SECRET, "{\"errorCode\":500,\"errorDescription\":\"down\"}");
        activity = scan();
        TextView message = activity.findViewById(R.id.tv_msg);
        Backend.await(() -> {
            // Each poll advances the main looper by 50 ms so that delayed UI posts run before the
            // message is checked.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return message.isShown() && "数据加载失败".contentEquals(message.getText());
        });
        // Counting the secret requests before the tap lets the await prove that the tap caused
        // exactly one more.
        int secrets = (int) backend.server.requests().stream().filter(r -> r.path().equals(SECRET)).count();
        activity.findViewById(R.id.layout_msg).performClick();
        Backend.await(() -> backend.server.requests().stream().filter(r -> r.path().equals(SECRET)).count() == secrets + 1);
    }
}
