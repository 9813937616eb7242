/*
 * Runs AdminViewModel requests against the fake server of the Backend rule and reads the Resource
 * each returned LiveData ends with. One test checks that selectProject posts the given
 * organization, module and app ids, together with the signed-in user id and a community fetch type
 * of 1. The other checks the final status for an error answer and for a server that no longer
 * answers.
 */
package com.taltevo.android.vendor.module.accesscontrol.adminside.viewmodel;

import android.app.Application;

import com.taltevo.android.Backend;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.vendor.module.accesscontrol.Resource;
import com.taltevo.android.vendor.module.accesscontrol.Status;
import com.taltevo.rest.RestResponseBase;

import androidx.lifecycle.LiveData;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AdminViewModelTest {
    @Rule
    public Backend backend = new Backend();

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void selectProjectAsksForTheUsersCommunitiesOfTheApp() {
        backend.server.answer("/module/listUserRelatedProjectByModule", "{\"errorCode\":200}");
        LocalPreferences.saveLogin(app, 9L, "t");

        LiveData<Resource<RestResponseBase>> result = new AdminViewModel().selectProject(app, 1L, 2L, 3L);
        // The request completes asynchronously, so the test waits until the status leaves LOADING
        // before reading it.
        Backend.await(() -> result.getValue().getStatus() != Status.LOADING);

        assertEquals(Status.SUCCESS, result.getValue().getStatus());
        String body = backend.server.last("/module/listUserRelatedProjectByModule").body();
        // The body is passed as the assertion message so that a failure shows what was sent. The
        // user id 9 comes from the saveLogin call, not from the arguments.
        assertTrue(body, body.contains("\"organizationId\":1") && body.contains("\"moduleId\":2")
                && body.contains("\"appId\":3") && body.contains("\"userId\":9") && body.contains("\"communityFetchType\":1"));
    }

    @Test
    public void anErrorAnswerIsAnErrorAndNoAnswerIsQuit() {
        backend.server.answer("/aclink/getActiveIntroUrl", "{\"errorCode\":500,\"errorDescription\":\"down\"}");
        LiveData<Resource<RestResponseBase>> error = new AdminViewModel().getMoredianActiveIntroUrl(app);
        // An errorCode of 500 in the reply body ends in ERROR, even though the server did answer.
        Backend.await(() -> error.getValue().getStatus() != Status.LOADING);
        assertEquals(Status.ERROR, error.getValue().getStatus());

        // Once the server is stopped the request gets no answer, and the view model reports that
        // as QUIT rather than ERROR.
        backend.server.stop();
        LiveData<Resource<RestResponseBase>> quit = new AdminViewModel().getMoredianActiveIntroUrl(app);
        Backend.await(() -> quit.getValue().getStatus() != Status.LOADING);
        assertEquals(Status.QUIT, quit.getValue().getStatus());
    }
}
