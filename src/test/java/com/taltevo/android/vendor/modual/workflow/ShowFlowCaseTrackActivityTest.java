/*
 * Robolectric tests of the flow case track screen, reached the way a user reaches it. A router
 * link starts the case detail, and a tap on its track entry starts the track activity, which then
 * requests the case's lanes from the Backend rule's server. openTrack builds both screens from the
 * recorded intents and waits for the track request, and text probes the views. Another test builds
 * the track screen straight from an intent after clearing its static activity field. A third
 * follows a failed load through the error page and its retry.
 */
package com.taltevo.android.vendor.modual.workflow;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taltevo.android.Backend;
import com.taltevo.android.R;
import com.taltevo.android.router.Router;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShowFlowCaseTrackActivityTest {
    private static final String TRACK = "/flow/getFlowCaseTrack";

    @Rule
    public Backend backend = new Backend();

    /**
     * Unlike the exact matches in the other tests, this matches a TextView whose text starts with
     * the given string, so a label followed by more text still matches.
     */
    private static TextView text(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().startsWith(text)) {
            return (TextView) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = text(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private Activity openTrack() {
        // The link names flow case 5, module 281700 and the applier as user type.
        Router.open(RuntimeEnvironment.getApplication(), "zl://workflow/detail?flowCaseId=5&moduleId=281700&flowUserType=APPLIER");
        // Router.open starts from the application, so the intent is read from the application's
        // shadow.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity detail = Robolectric.buildActivity(FlowCaseSimpleDetailActivity.class, intent).setup().get();
        // The entry found by its text prefix starts the track activity.
        text(detail.findViewById(android.R.id.content), "跟踪记录").performClick();
        Activity track = Robolectric.buildActivity(ShowFlowCaseTrackActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        // The track screen sends its request on its own after setup, and this waits for that
        // request.
        Backend.await(() -> backend.server.last(TRACK) != null);
        return track;
    }

    @Test
    public void theCaseDetailOpensTheTrackRecordOfItsLanes() {
        backend.server.answer(TRACK, "{\"errorCode\":200,\"response\":{\"lanes\":[{\"displayName\":\"提交申请\",\"logs\":"
                + "[{\"logContent\":\"张三 提交了申请\"}]},{\"displayName\":\"审批\",\"logs\":[]}]}}");
        Activity track = openTrack();
        View lanes = track.findViewById(R.id.taskContainer);
        // Waits for the second lane; the asserts below then check the first lane and its log
        // entry.
        Backend.await(() -> text(lanes, "审批") != null);

        // The request carries the flow case id from the link.
        assertTrue(backend.server.last(TRACK).body().contains("\"flowCaseId\":5"));
        assertNotNull(text(lanes, "提交申请"));
        assertNotNull(text(lanes, "张三 提交了申请"));
    }

    @Test
    public void aTrackScreenRestoredInANewProcessShowsItsLanes() {
        backend.server.answer(TRACK, "{\"errorCode\":200,\"response\":{\"lanes\":[{\"displayName\":\"审批\",\"logs\":[]}]}}");
        // a new process: no detail screen opened it
        ShowFlowCaseTrackActivity.mActivity = null;
        // The id comes only from the intent extra, with no detail screen in between.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShowFlowCaseTrackActivity.class)
                .putExtra(ShowFlowCaseTrackActivity.EXTRA_FLOW_CASE_ID, 5L);
        Activity track = Robolectric.buildActivity(ShowFlowCaseTrackActivity.class, intent).setup().get();
        View lanes = track.findViewById(R.id.taskContainer);
        // The lane still appears even though mActivity was cleared.
        Backend.await(() -> text(lanes, "审批") != null);
    }

    @Test
    public void aFailedLoadShowsTheErrorPageWhichRetries() {
        backend.server.answer(TRACK, "{\"errorCode\":500,\"errorDescription\":\"down\"}");
        Activity track = openTrack();
        View container = track.findViewById(R.id.container);
        // Each poll moves the main looper forward 50 ms, so the delayed error page gets shown.
        Backend.await(() -> {
            // the error page shows after a short delay
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            TextView error = text(container, track.getString(R.string.load_data_error));
            return error != null && error.isShown();
        });

        // Tapping the message area reloads.
        track.findViewById(R.id.layout_msg).performClick();
        Backend.await(() -> backend.server.requests().size() == 2);
        // The retry is the second recorded request, and it goes to the track path again.
        assertEquals(TRACK, backend.server.requests().get(1).path());
    }
}
