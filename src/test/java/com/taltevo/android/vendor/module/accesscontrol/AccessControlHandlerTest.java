/*
 * Robolectric tests of AccessControlHandler that check which API each of its methods calls, with
 * what body, and how results come back. The handler is an anonymous subclass: its call sends the
 * request through RestRequestManager with itself as the callback, and each of its callbacks
 * appends a line to calls. send runs one handler method, waits for three more lines, and returns
 * the body of the latest request to the given path, so tests can read what was sent.
 */
package com.taltevo.android.vendor.module.accesscontrol;

import android.app.Activity;
import android.content.Intent;

import com.taltevo.android.Backend;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.volley.framwork.Request;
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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AccessControlHandlerTest {
    @Rule
    public Backend backend = new Backend();

    /**
     * Records state changes, completions and errors in the order they arrive, each tagged with its
     * request id.
     */
    private final List<String> calls = new ArrayList<>();

    /**
     * Built on a live activity from setup. The handler's mContext is used below to save the login.
     */
    private final AccessControlHandler handler = new AccessControlHandler(Robolectric.buildActivity(Activity.class).setup().get()) {
        @Override
        public void call(Request request) {
            // The handler itself is the callback, so its overrides below receive the request's
            // results.
            RestRequestManager.addRequest(request, this);
        }

        @Override
        public void cancel(Request request) {
        }

        @Override
        public void onComplete(RestRequestBase request, RestResponseBase response) {
            calls.add("complete " + request.getId());
        }

        @Override
        public boolean onError(RestRequestBase request, int errorCode, String errorDescription) {
            calls.add("error " + request.getId() + " " + errorCode);
            // Returns false after recording the error.
            return false;
        }

        @Override
        public void onStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
            calls.add(state + " " + request.getId());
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

    private String send(Runnable call, String path) {
        int before = calls.size();
        call.run();
        // Each request adds three lines: running, then done or quit, then completion or error. For
        // example, a success adds RUNNING, DONE and complete.
        Backend.await(() -> calls.size() == before + 3);
        return backend.server.last(path).body();
    }

    @Test
    public void eachCallGoesToItsApiWithItsCommand() {
        // Saves a login as user 9 before the calls, so user id 9 appears in the top key list body.
        LocalPreferences.saveLogin(handler.mContext, 9L, "t");
        send(handler::listUserAuth, "/aclink/listUserAuth");
        send(handler::getActiveIntroUrl, "/aclink/getActiveIntroUrl");
        String top = send(() -> handler.setTopKeyList("3,1"), "/aclink/setTopKeyList");
        // The sort string is sent as given, together with namespace 2 and the saved user 9.
        assertTrue(top, top.contains("\"authIdSortStr\":\"3,1\"") && top.contains("\"namespaceId\":2") && top.contains("\"userId\":9"));
        assertTrue(send(() -> handler.listAesUserKeyByUser("东"), "/aclink/listAesUserKeyByUser").contains("\"keyword\":\"东\""));
        String privilege = send(() -> handler.checkAclinkPrivilege(5L), "/aclink/checkMgmtAuth");
        // The app id is sent with owner type 1.
        assertTrue(privilege, privilege.contains("\"appId\":5") && privilege.contains("\"ownerType\":1"));
        send(handler::listFacialRecognitionPhotoByUser, "/aclink/listFacialRecognitionPhotoByUser");
        assertTrue(send(() -> handler.deletePhotoById(4L), "/aclink/deletePhotoById").contains("\"photoId\":4"));
        assertTrue(send(() -> handler.getSyncFailedFacialAuth(4L), "/aclink/getSyncFailedFacialAuth").contains("\"photoId\":4"));
        assertTrue(send(() -> handler.listDoorAccessByGroupId(6L), "/aclink/listDoorAccessByGroupId").contains("\"groupId\":6"));
    }

    @Test
    public void resultsReachTheCallbackTaggedWithTheirRequestId() {
        // One call succeeds, and the other fails with code 10001.
        backend.server.answer("/aclink/deletePhotoById", "{\"errorCode\":200,\"response\":1}");
        backend.server.answer("/aclink/listDoorAccessByGroupId", "{\"errorCode\":10001,\"errorDescription\":\"no right\"}");

        send(() -> handler.deletePhotoById(4L), "/aclink/deletePhotoById");
        send(() -> handler.listDoorAccessByGroupId(6L), "/aclink/listDoorAccessByGroupId");

        // Request ids 1001 and 1005 tag each line. A success ends with DONE then complete; a
        // failure ends with QUIT then the error with its code.
        assertEquals(List.of("RUNNING 1001", "DONE 1001", "complete 1001",
                "RUNNING 1005", "QUIT 1005", "error 1005 10001"), calls);
    }
}
