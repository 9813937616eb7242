/*
 * Robolectric tests of the service alliance list of the user's own applications, hosted in
 * FragmentLaunch and fed by the Backend rule's server on the search path. open builds the host
 * with the fragment's class name and a type extra, then runs it through setup, after which the
 * fragment starts requesting. One test follows paging to the last page and the two ways a row
 * opens. The other follows a failed load, a retry and an empty result, using awaitMessage to let
 * delayed message updates run.
 */
package com.taltevo.android.vendor.modual.servicealliance.fragment;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.Backend;
import com.taltevo.android.R;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.vendor.modual.workflow.FlowCaseSimpleDetailActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ServiceAllianceApplyListFragmentTest {
    /**
     * Path of the search request. Each test answers it before opening the list.
     */
    private static final String SEARCH = "/yellowPage/searchOneselfRequestInfo";

    @Rule
    public Backend backend = new Backend();

    private FragmentLaunch open(long type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FragmentLaunch.class)
                .putExtra("fragmentName", ServiceAllianceApplyListFragment.class.getName())
                .putExtra(ServiceAllianceApplyListFragment.TYPE, type);
        // setup takes the activity through create, start and resume, so the first request is sent
        // during this call.
        return Robolectric.buildActivity(FragmentLaunch.class, intent).setup().get();
    }

    @Test
    public void myApplicationsArePagedAndOpenTheirFlowCaseOrTheirDetail() {
        backend.server.answer(SEARCH, "{\"errorCode\":200,\"response\":{\"nextPageAnchor\":5,\"dtos\":["
                + "{\"id\":1,\"templateType\":\"flowCase\",\"flowCaseId\":31,\"createTime\":\"2024-05-01\",\"creatorName\":\"张三\"}]}}");
        FragmentLaunch activity = open(3L);
        ServiceAllianceApplyListFragment fragment = (ServiceAllianceApplyListFragment) activity.getSupportFragmentManager().getFragments().get(0);
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // The first answer has anchor 5 and one row, which does not fill the screen. The list
        // therefore asks for a second page on its own, and the await waits for that request.
        Backend.await(() -> backend.server.last(SEARCH).body().contains("pageAnchor"));
        // The first request has no anchor, and the type 3 from open is sent as given.
        assertEquals("{\"pageSize\":20,\"type\":3}", backend.server.requests().get(0).body());
        assertEquals("{\"pageAnchor\":5,\"pageSize\":20,\"type\":3}", backend.server.last(SEARCH).body());

        // the last page has no next anchor
        backend.server.answer(SEARCH, "{\"errorCode\":200,\"response\":{\"dtos\":[{\"id\":2,\"templateType\":\"form\",\"createTime\":\"2024-05-02\"}]}}");
        // rows that fill the screen stop the paging, so the end of the list is shown until it asks
        Backend.await(() -> {
            // Scrolling to the last row on each poll brings the end into view until the request
            // for the last page is made. That answer has no anchor, which leaves mNextPageAnchor
            // at -1.
            list.scrollToPosition(fragment.mDataList.size() - 1);
            return fragment.mNextPageAnchor == -1;
        });
        // The last row comes from the final answer: the form row with id 2.
        int last = fragment.mDataList.size() - 1;
        assertEquals("form", fragment.mDataList.get(last).getTemplateType());
        // The first row shows the creator name after a fixed label.
        assertEquals("申请人：张三", ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());

        // A flowCase row opens the flow case screen with its flowCaseId 31, as the applier.
        list.getChildAt(0).performClick();
        Intent flowCase = shadowOf(activity).getNextStartedActivity();
        assertEquals(FlowCaseSimpleDetailActivity.class.getName(), flowCase.getComponent().getClassName());
        assertEquals(31L, flowCase.getLongExtra("flowCaseId", 0));
        assertEquals("applier", flowCase.getStringExtra("flowUserType"));

        list.scrollToPosition(last);
        // The row must be laid out before it can be clicked, so the await runs until its view
        // holder exists.
        Backend.await(() -> list.findViewHolderForAdapterPosition(last) != null);
        list.findViewHolderForAdapterPosition(last).itemView.performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        // A row of another template opens the detail fragment in FragmentLaunch with its own id, 2
        // here.
        assertEquals(ServiceAllianceApplyDetailFragment.class.getName(), detail.getStringExtra("fragmentName"));
        assertEquals(2L, detail.getLongExtra("id", 0));
    }

    /** Waits, the clock running, until the scene's message reads the text. */
    private static void awaitMessage(TextView message, String text) {
        Backend.await(() -> {
            // Each poll moves the main looper's clock forward 50 ms, so messages posted with a
            // delay get to run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // isShown also requires the view and all its ancestors to be visible, so matching text
            // alone is not enough.
            return text.contentEquals(message.getText()) && message.isShown();
        });
    }

    @Test
    public void noApplicationsSaySoAndAFailureOffersARetry() {
        backend.server.answer(SEARCH, "{\"errorCode\":500,\"errorDescription\":\"down\"}");
        // The type -1 is left out of the request body, as the assertion below shows.
        FragmentLaunch activity = open(-1L);
        TextView message = activity.findViewById(R.id.tv_msg);
        awaitMessage(message, activity.getString(R.string.load_data_error));
        assertEquals("{\"pageSize\":20}", backend.server.last(SEARCH).body());

        backend.server.answer(SEARCH, "{\"errorCode\":200,\"response\":{\"dtos\":[]}}");
        // Tapping the message area retries the load, and the empty answer then gives the
        // empty-list message.
        activity.findViewById(R.id.layout_msg).performClick();
        awaitMessage(message, activity.getString(R.string.service_alliance_empty_msg));
        // Exactly two requests are recorded: the failed first load and the retry.
        assertEquals(2, backend.server.requests().size());
    }
}
