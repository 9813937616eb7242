/*
 * Exercises RestRequestBase end to end against the Backend rule's server: each request gets the
 * test's callback, is queued on RestRequestManager, and send blocks until the callback records
 * completion or an error. The shared calls list keeps state changes and outcomes in arrival order,
 * so tests can assert the exact sequence. The tests cover a POST whose answer is parsed and
 * written to the post cache, an error answer that reaches onRestError and a toast, a GET that
 * carries the command as query parameters, and an api key that ignores the page anchor.
 */
package com.taltevo.android.volley.vendor;

import android.app.Application;
import android.database.Cursor;

import com.taltevo.android.Backend;
import com.taltevo.android.cache.PostCache;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.rest.org.ListTaskPostsBySceneRequest;
import com.taltevo.android.rest.scope.GetTopicQueryFiltersRequest;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.ui.forum.GetTopicQueryFilterCommand;
import com.taltevo.rest.ui.organization.ListTaskPostsCommand;
import com.taltevo.rest.ui.organization.OrgListTaskPostsBySceneRestResponse;
import com.taltevo.stubs.server.BackendServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RestRequestBaseTest {
    @Rule
    public Backend backend = new Backend();

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Filled by the callback in call order; JUnit creates a new test instance per test, so each
     * test starts with an empty list.
     */
    private final List<String> calls = new ArrayList<>();

    private final RestCallback callback = new RestCallback() {
        @Override
        public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
            calls.add("complete");
            return true;
        }

        @Override
        public boolean onRestError(RestRequestBase request, int errCode, String errDesc) {
            calls.add("error " + errCode + " " + errDesc);
            // Returning false here is what the error test relies on: the description then also
            // appears as a toast.
            return false;
        }

        @Override
        public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
            calls.add(state.name());
        }
    };

    private void send(RestRequestBase request) {
        request.setRestCallback(callback);
        RestRequestManager.addRequest(request.call(), this);
        // Waits for either outcome, so a wrong result shows up as a mismatched calls list rather
        // than a timeout.
        Backend.await(() -> calls.contains("complete") || calls.stream().anyMatch(c -> c.startsWith("error")));
    }

    @Test
    public void postSendsTheCommandAndParsesTheAnswerIntoTheCache() {
        backend.server.answer("/ui/org/listTaskPostsByScene", "{\"errorCode\":200,\"response\":"
                + "{\"nextPageAnchor\":null,\"dtos\":[{\"id\":7,\"createTime\":1000},{\"id\":8,\"createTime\":2000}]}}");
        ListTaskPostsCommand cmd = new ListTaskPostsCommand();
        cmd.setSceneToken("s1");
        ListTaskPostsBySceneRequest request = new ListTaskPostsBySceneRequest(app, cmd);

        send(request);

        BackendServer.Logged logged = backend.server.last("/ui/org/listTaskPostsByScene");
        assertEquals("POST", logged.method());
        assertTrue(logged.body(), logged.body().contains("\"sceneToken\":\"s1\""));
        // On success the order is RUNNING, DONE, then the complete callback.
        assertEquals(List.of("RUNNING", "DONE", "complete"), calls);
        assertEquals(2, ((OrgListTaskPostsBySceneRestResponse) request.getRestResponse()).getResponse().getDtos().size());
        assertFalse(request.isHasNext());
        // The cache is awaited separately in case its write finishes after the callback; both dtos
        // must be stored under the request's api key.
        Backend.await(() -> count(request.getApiKey()) == 2);
    }

    @Test
    public void errorAnswerReachesOnRestErrorAndUnhandledIsShownToTheUser() {
        backend.server.answer("/ui/org/listTaskPostsByScene", "{\"errorCode\":10001,\"errorDescription\":\"no right\"}");
        ListTaskPostsBySceneRequest request = new ListTaskPostsBySceneRequest(app, new ListTaskPostsCommand());

        send(request);

        // On error the state goes from RUNNING to QUIT before onRestError receives the code and
        // description.
        assertEquals(List.of("RUNNING", "QUIT", "error 10001 no right"), calls);
        assertEquals("no right", request.getErrDesc());
        assertEquals("no right", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void getRequestSendsTheCommandAsItsQuery() {
        GetTopicQueryFilterCommand cmd = new GetTopicQueryFilterCommand();
        cmd.setSceneToken("s1");
        send(new GetTopicQueryFiltersRequest(app, cmd));

        BackendServer.Logged logged = backend.server.last("/ui/forum/getTopicQueryFilters");
        assertEquals("GET", logged.method());
        // For GET, the command's fields go into the query string instead of a body.
        assertTrue(logged.query(), logged.query().contains("sceneToken=s1"));
    }

    @Test
    public void apiKeyIsTheSameForEveryPageOfOneList() {
        // later differs from first only in its page anchor, and other only in its scene token: the
        // anchor must leave the key unchanged, while the scene token must change it.
        ListTaskPostsCommand first = new ListTaskPostsCommand();
        ListTaskPostsCommand later = new ListTaskPostsCommand();
        later.setPageAnchor(20L);
        ListTaskPostsCommand other = new ListTaskPostsCommand();
        other.setSceneToken("s2");

        String key = new ListTaskPostsBySceneRequest(app, first).getApiKey();
        assertEquals(key, new ListTaskPostsBySceneRequest(app, later).getApiKey());
        assertNotEquals(key, new ListTaskPostsBySceneRequest(app, other).getApiKey());
    }

    /**
     * Counts post cache rows whose api key column matches; try-with-resources closes the cursor.
     */
    private int count(String apiKey) {
        try (Cursor c = app.getContentResolver().query(CacheProvider.CacheUri.CONTENT_POST, PostCache.PROJECTION,
                PostCache.KEY_API_KEY + " = ?", new String[]{apiKey}, null)) {
            return c.getCount();
        }
    }
}
