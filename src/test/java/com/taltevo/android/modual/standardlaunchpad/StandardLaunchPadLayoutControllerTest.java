/*
 * Tests StandardLaunchPadLayoutController, which fetches a launchpad layout from the fake backend,
 * turns its groups into child views of the ViewGroup from getView, and reports progress through
 * OnLayoutListener. The handler passes each request to RestRequestManager so that calls reach the
 * Backend rule's server, and it ignores every other callback. The listener and the data callback
 * append event names to one shared list, so the tests check both which callbacks fired and in what
 * order. Built with a scene name, the controller queries the by-version-code endpoint; built with
 * a numeric id, it queries getLaunchPadLayout.
 */
package com.taltevo.android.modual.standardlaunchpad;

import android.content.Intent;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.taltevo.android.Backend;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.rest.RestResponseBase;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static com.taltevo.android.vendor.main.HomeScreens.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StandardLaunchPadLayoutControllerTest {
    /**
     * Endpoint hit when the controller is built with a scene name.
     */
    private static final String BY_SCENE = "/ui/launchpad/getLastLaunchPadLayoutByVersionCode";

    @Rule
    public Backend backend = new Backend();

    private final AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    /**
     * Event names in arrival order; onLayoutStart appends nothing, so it never shows up here.
     */
    private final List<String> events = new ArrayList<>();

    /**
     * call hands the request to RestRequestManager with this handler, which is what makes the
     * controller's requests reach the fake server; every other override does nothing.
     */
    private final RequestHandler handler = new RequestHandler(activity) {
        @Override
        public void call(Request request) {
            RestRequestManager.addRequest(request, this);
        }

        @Override
        public void cancel(Request request) {
        }

        @Override
        public void onComplete(RestRequestBase request, RestResponseBase response) {
        }

        @Override
        public boolean onError(RestRequestBase request, int errorCode, String errorDescription) {
            return false;
        }

        @Override
        public void progressHide() {
        }

        @Override
        public void progressShow() {
        }

        @Override
        public void requestForResult(OnRequestForResultListener listener, Intent intent, int requestCode) {
        }
    };

    private final StandardLaunchPadLayoutController.OnLayoutListener listener = new StandardLaunchPadLayoutController.OnLayoutListener() {
        @Override
        public void onLayoutStart() {
        }

        @Override
        public void onLayoutEmpty() {
            events.add("empty");
        }

        @Override
        public void onLayoutFailed() {
            events.add("failed");
        }

        @Override
        public void onLayoutFinished() {
            events.add("finished");
        }

        @Override
        public void onLayoutChanged() {
            events.add("changed");
        }
    };

    /**
     * Wraps group objects in a reply whose layoutJson is itself a JSON string, so inner quotes are
     * escaped: {"widget":"Weather"} becomes {\"widget\":\"Weather\"} inside it. The id 3 and
     * versionCode 5 are checked later as the layout id and as the cached version sent back.
     */
    private static String layout(String groups) {
        return "{\"errorCode\":200,\"response\":{\"id\":3,\"versionCode\":5,\"layoutJson\":\"{\\\"groups\\\":[" + groups.replace("\"", "\\\"") + "]}\"}}";
    }

    @Test
    public void sceneLayoutGroupsBecomeViewsWithTheBulletinCardFirstAndWorkflowCardsLeftOut() {
        // Four groups: a navigator, a card routed to the workflow index, a weather widget and a
        // card routed to the bulletin index.
        backend.server.answer(BY_SCENE, layout("{\"widget\":\"Navigator\",\"groupId\":1,\"title\":\"常用应用\",\"titleFlag\":1},"
                + "{\"widget\":\"CardExtension\",\"groupId\":2,\"title\":\"审批\",\"instanceConfig\":{\"router\":\"zl://workflow/index\"}},"
                + "{\"widget\":\"Weather\",\"groupId\":3},"
                + "{\"widget\":\"CardExtension\",\"groupId\":4,\"title\":\"公告\",\"instanceConfig\":{\"router\":\"zl://enterprise-bulletin/index\"}}"));
        // Built with the scene name Workbench, so requests go to BY_SCENE carrying that name.
        StandardLaunchPadLayoutController controller = new StandardLaunchPadLayoutController(activity, 0, "Workbench", handler, listener);
        controller.setOnDataListener(() -> events.add("data"));
        // The view is taken before update, and update is expected to fill this same ViewGroup.
        ViewGroup view = controller.getView();

        controller.update();
        // Waits for the data callback and for a pinned app label inside the navigator to be drawn.
        Backend.await(() -> events.contains("data") && find(view, "社区论坛") != null);

        assertTrue(backend.server.last(BY_SCENE).body().contains("\"name\":\"Workbench\""));
        // Nothing is cached on the first request, so no versionCode is sent.
        assertFalse(backend.server.last(BY_SCENE).body().contains("versionCode"));
        // onLayoutFinished fires before the data listener, and no other callback fires.
        assertEquals(List.of("finished", "data"), events);
        // Three of the four groups are kept; the workflow card is dropped.
        assertEquals(3, controller.getItemGroupDTOs().size());
        // The three kept groups produce only two child views, and the bulletin card is placed
        // first, ahead of the navigator.
        assertEquals(2, view.getChildCount());
        assertNotNull(find(view.getChildAt(0), "公告"));
        assertNotNull(find(view.getChildAt(1), "常用应用"));
        // The layout id is taken from the reply's id, 3.
        assertEquals(3L, (long) controller.getLayoutId());

        // asked again with the cached version, the same layout is no change
        controller.update();
        // The second request sends the cached versionCode 5; the wait requires at least two more
        // events after the first pair.
        Backend.await(() -> events.size() >= 4 && backend.server.last(BY_SCENE).body().contains("\"versionCode\":5"));
        assertFalse(events.contains("changed"));
        assertEquals(2, view.getChildCount());
    }

    @Test
    public void aLayoutThatFailsWithNothingCachedReportsTheFailure() {
        // The id-based endpoint answers with error 500.
        backend.server.answer("/launchpad/getLaunchPadLayout", "{\"errorCode\":500,\"errorDescription\":\"down\"}");
        // Built with layout id 9 instead of a scene name, so the id-based endpoint is used.
        StandardLaunchPadLayoutController controller = new StandardLaunchPadLayoutController(activity, 0, 9L, handler, listener);

        controller.update();
        Backend.await(() -> events.contains("failed"));

        // The id-based request carries the id 9.
        assertTrue(backend.server.last("/launchpad/getLaunchPadLayout").body().contains("\"id\":9"));
        // With the request failed and nothing cached, onLayoutFailed fires and the controller
        // reports itself empty.
        assertTrue(controller.isEmpty());
    }
}
