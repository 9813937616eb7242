/*
 * Drives DraftActivity under Robolectric against the Backend rule's fake server. Each test
 * launches the screen through its static actionActivity entry with a total count, a first page of
 * drafts as JSON and a page anchor. It then checks the rows, the title and the request bodies the
 * screen sends. The helpers open, tap and content all read rows through the activity's
 * RecyclerView, so the row at the given position must be bound. Replies are queued with
 * backend.server.answer before the action that sends the request, and Backend.await polls until
 * the adapter count reflects the reply.
 */
package com.taltevo.android.modual.mine.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.Backend;
import com.taltevo.android.R;
import com.taltevo.android.events.forum.NewPostEvent;
import com.taltevo.android.forum.activity.NewTopicActivity;
import com.taltevo.android.forum.activity.PostEditorActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DraftActivityTest {
    /**
     * Path of the draft list endpoint, used both to queue its reply and to read back the last
     * request body.
     */
    private static final String LIST = "/forum/listTopics";

    @Rule
    public Backend backend = new Backend();

    /**
     * Host that calls actionActivity; its shadow records the started intent so open can rebuild
     * DraftActivity from it.
     */
    private final Activity host = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Passes the values to actionActivity with forum id 7, then builds DraftActivity from the
     * intent the host started, so the screen receives the same extras a real caller would give it;
     * a null json or anchor is passed on as is.
     */
    private DraftActivity open(Integer totalCount, String json, Long nextPageAnchor) {
        DraftActivity.actionActivity(host, totalCount, json, 7L, nextPageAnchor);
        return Robolectric.buildActivity(DraftActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
    }

    /**
     * findViewHolderForAdapterPosition yields nothing for an unbound row, so callers only use
     * positions that are laid out.
     */
    private static void tap(DraftActivity a, int position, int buttonId) {
        a.mRv.findViewHolderForAdapterPosition(position).itemView.findViewById(buttonId).performClick();
    }

    private static String content(DraftActivity a, int position) {
        return ((TextView) a.mRv.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_draft_content)).getText().toString();
    }

    @Test
    public void draftsPageOnScrollAndADraftIsDeleted() {
        // Two drafts are loaded but totalCount is 3 and the anchor is 5, so one more page remains
        // to fetch.
        DraftActivity a = open(3, "[{\"id\":1,\"forumId\":7,\"content\":\"d1\"},{\"id\":2,\"forumId\":7,\"content\":\"d2\"}]", 5L);
        // The title shows totalCount, not the number of loaded rows.
        assertEquals("草稿箱(3)", a.getTitle().toString());
        assertEquals("d1", content(a, 0));

        // Queued before the scroll so the page request it triggers finds a reply.
        backend.server.answer(LIST, "{\"errorCode\":200,\"response\":{\"posts\":[{\"id\":3,\"content\":\"d3\"}],\"totalCount\":3}}");
        // setScrollState is not public, so it is reached by reflection; going from dragging to
        // idle fires the scroll-state change that makes the screen load the next page.
        ReflectionHelpers.callInstanceMethod(RecyclerView.class, a.mRv, "setScrollState", ClassParameter.from(int.class, RecyclerView.SCROLL_STATE_DRAGGING));
        ReflectionHelpers.callInstanceMethod(RecyclerView.class, a.mRv, "setScrollState", ClassParameter.from(int.class, RecyclerView.SCROLL_STATE_IDLE));
        // The adapter holds one item more than the drafts, so three drafts give a count of four.
        Backend.await(() -> a.mAdapter.getItemCount() == 4);
        String body = backend.server.last(LIST).body();
        // The page request must carry the forum id given to open and the anchor 5 from the first
        // page.
        assertTrue(body, body.contains("\"forumId\":7") && body.contains("\"pageAnchor\":5"));
        // The fetched draft is appended after the two existing ones, at position 2.
        assertEquals("d3", content(a, 2));

        backend.server.answer("/forum/deleteTopic", "{\"errorCode\":200}");
        // Deleting the first row sends its id as topicId and removes the row once the server
        // answers 200, so the count drops from 4 to 3.
        tap(a, 0, R.id.btn_draft_delete);
        Backend.await(() -> a.mAdapter.getItemCount() == 3);
        assertTrue(backend.server.last("/forum/deleteTopic").body().contains("\"topicId\":1"));
        // The second draft moves up into position 0.
        assertEquals("d2", content(a, 0));
    }

    @Test
    public void editOpensTheEditorForTheKindOfDraft() {
        // Three drafts differ in embeddedAppId: none, 14 and 3, and each is expected to take a
        // different edit path.
        DraftActivity a = open(3, "[{\"id\":1,\"forumId\":7,\"content\":\"d1\"},{\"id\":2,\"forumId\":7,\"embeddedAppId\":14},"
                + "{\"id\":3,\"forumId\":7,\"embeddedAppId\":3}]", null);

        // A draft without embeddedAppId opens NewTopicActivity at once with the row's own JSON, so
        // no request is sent and no wait is needed.
        tap(a, 0, R.id.btn_draft_edit);
        Intent topic = shadowOf(a).getNextStartedActivity();
        assertEquals(NewTopicActivity.class.getName(), topic.getComponent().getClassName());
        assertTrue(topic.getStringExtra("json").contains("\"content\":\"d1\""));

        // For embeddedAppId 14 the screen first fetches the full topic, so the reply is queued and
        // the test waits for the editor intent, whose JSON comes from this reply and not from the
        // list row.
        backend.server.answer("/forum/getTopic", "{\"errorCode\":200,\"response\":{\"id\":2,\"forumId\":7,\"content\":\"vote\"}}");
        tap(a, 1, R.id.btn_draft_edit);
        Backend.await(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent vote = shadowOf(a).getNextStartedActivity();
        assertEquals(PostEditorActivity.class.getName(), vote.getComponent().getClassName());
        assertTrue(vote.getStringExtra("json").contains("\"content\":\"vote\""));

        // A draft with embeddedAppId 3 is not editable, and only a toast appears.
        tap(a, 2, R.id.btn_draft_edit);
        assertEquals("此类型暂不支持编辑", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anEmptyDraftListFillsOnANewPost() {
        // With totalCount 0 and no JSON, the content container is hidden.
        DraftActivity a = open(0, null, null);
        assertEquals(View.GONE, a.findViewById(R.id.content_container).getVisibility());

        backend.server.answer(LIST, "{\"errorCode\":200,\"response\":{\"posts\":[{\"id\":4,\"content\":\"d4\"}],\"totalCount\":1}}");
        // A NewPostEvent on the default bus makes the screen reload the list; with one draft in
        // the reply, the count becomes 2, the title shows 1 and the container shows again.
        EventBus.getDefault().post(new NewPostEvent());
        Backend.await(() -> a.mAdapter.getItemCount() == 2);
        assertEquals("草稿箱(1)", a.getTitle().toString());
        assertEquals(View.VISIBLE, a.findViewById(R.id.content_container).getVisibility());
    }
}
