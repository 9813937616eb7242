/*
 * Runs a search through FragmentLaunch against the stub backend. Typing a keyword must fetch the
 * first page with searchFlag 0. Scrolling to the end must then fetch the next page, with the first
 * page's anchor, exactly once. A page without nextPageAnchor must put the footer into TheEnd. A
 * Volley request listener records queued and finished requests, so the test can wait until every
 * queued page request is done.
 */
package com.taltevo.android.forum.fragment;

import android.app.Activity;
import android.widget.AbsListView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

import com.taltevo.android.Backend;
import com.taltevo.android.R;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.sdk.widget.LoadingFooter;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PostSearchFragmentTest {
    private static final String SEARCH = "/ui/forum/search";

    @Rule
    public Backend backend = new Backend();

    @Test
    public void searchInAForumPagesTheResultsOfTheKeyword() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Starts a search with the local action type and id 5; the intent it launches is replayed
        // into FragmentLaunch.
        PostSearchFragment.actionActivity(host, PostSearchFragment.ACTION_TYPE_LOCAL, 5L);
        FragmentLaunch activity = Robolectric.buildActivity(FragmentLaunch.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        PostSearchFragment f = (PostSearchFragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
        assertEquals(activity.getString(R.string.button_search), activity.getSupportActionBar().getTitle());

        backend.server.answer(SEARCH, "{\"errorCode\":200,\"response\":{\"posts\":[{\"id\":1,\"content\":\"park one\"},"
                + "{\"id\":2,\"content\":\"park two\"}],\"nextPageAnchor\":2}}");
        // Setting the text alone must trigger the search, with no button press.
        f.tvSearch.setText("park");
        Backend.await(() -> f.adapter.getCount() == 2);
        String body = backend.server.last(SEARCH).body();
        // The body is the failure message, so a mismatch shows the request that was actually sent.
        assertTrue(body, body.contains("\"queryString\":\"park\"") && body.contains("\"searchFlag\":0"));
        assertEquals("park one", f.adapter.getItem(0).getContent());

        // the next pages the list asks for, and those of them answered: scrolling on while the
        // next page loads asks for it once
        Set<Request<?>> queued = ConcurrentHashMap.newKeySet();
        Set<Request<?>> finished = ConcurrentHashMap.newKeySet();
        // The shared request queue is reached reflectively through RestRequestManager's static
        // queue method, so the listener can be attached.
        RequestQueue queue = ReflectionHelpers.callStaticMethod(RestRequestManager.class, "queue");
        RequestQueue.RequestEventListener pages = (request, event) -> {
            if (event == RequestQueue.RequestEvent.REQUEST_QUEUED) {
                queued.add(request);
            } else if (event == RequestQueue.RequestEvent.REQUEST_FINISHED) {
                finished.add(request);
            }
        };
        queue.addRequestEventListener(pages);
        // The second page has no nextPageAnchor, so it must be treated as the last one.
        backend.server.answer(SEARCH, "{\"errorCode\":200,\"response\":{\"posts\":[{\"id\":3,\"content\":\"park three\"}]}}");
        // The list's own scroll listener is taken out and called directly, instead of scrolling
        // real views.
        AbsListView.OnScrollListener scroll = ReflectionHelpers.getField(f.listView, "mOnScrollListener");
        scroll.onScrollStateChanged(f.listView, AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL);
        // Scroll to the end (first item 0, 3 visible of 3 total), then repeat at once while the
        // first request is in flight. The repeat must not queue a second request.
        scroll.onScroll(f.listView, 0, 3, 3);
        scroll.onScroll(f.listView, 0, 3, 3);
        // Waits until every queued request has finished and the third post is in the adapter, so
        // queued is complete before it is counted.
        Backend.await(() -> finished.containsAll(queued) && f.adapter.getCount() == 3);
        // The listener is removed before the asserts, so nothing later changes the recorded sets.
        queue.removeRequestEventListener(pages);
        assertEquals(1, queued.size());
        // The follow-up request must carry the anchor 2 from the first page.
        assertTrue(backend.server.last(SEARCH).body().contains("\"pageAnchor\":2"));
        assertEquals(LoadingFooter.State.TheEnd, f.loadingFooter.getState());
    }
}
