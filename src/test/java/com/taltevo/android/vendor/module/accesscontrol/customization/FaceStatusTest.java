/*
 * Exercises the face-recognition screens hosted in FragmentLaunch. In the main flow, the router
 * link opens FaceFragment, which loads the user's photo list from the fake server and puts a
 * status page in its child container. Retake starts ShotFaceActivity for a result; the shot
 * uploads a photo and finishes with RESULT_OK. Passing that result back makes FaceFragment swap in
 * another status page. The other tests check that notice links open their intro URL with a view
 * intent and that the finished page closes its host.
 */
package com.taltevo.android.vendor.module.accesscontrol.customization;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.taltevo.android.Backend;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.router.Router;
import com.taltevo.android.vendor.module.accesscontrol.R;
import com.taltevo.android.vendor.module.accesscontrol.customization.ui.face.FaceFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FaceStatusTest {
    @Rule
    public Backend backend = new Backend();

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void facePhotoOnFileIsShownAndARetakeSwapsInTheSyncingPage() {
        // The test checks only that this URL reaches the status page's avatarUrl field, not that
        // any image loads.
        backend.server.answer("/aclink/listFacialRecognitionPhotoByUser", "{\"errorCode\":200,\"response\":"
                + "[{\"id\":4,\"imgUrl\":\"http://127.0.0.1:1/face.jpg\"}]}");
        backend.server.answer("/aclink/setFacialRecognitionPhoto", "{\"errorCode\":200}");
        LocalPreferences.saveLogin(app, 1L, "t");
        Router.open(app, "zl://face-recognition/index");
        FragmentLaunch host = Robolectric.buildActivity(FragmentLaunch.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // FragmentLaunch places the routed fragment in android.R.id.content. FaceFragment uses its
        // own child manager and R.id.content for the status page.
        FaceFragment face = (FaceFragment) host.getSupportFragmentManager().findFragmentById(android.R.id.content);
        // The status page appears only after the photo list answer arrives, so the test waits for
        // it.
        Backend.await(() -> face.getChildFragmentManager().findFragmentById(R.id.content) != null);
        Fragment status = face.getChildFragmentManager().findFragmentById(R.id.content);
        // A photo on file selects the apply-delete status page.
        assertEquals("http://127.0.0.1:1/face.jpg", ((AccessControlFaceStatusFragmentApplyDelete) status).avatarUrl);

        status.getView().findViewById(R.id.btn_retake).performClick();
        // The retake button starts the camera for a result from the host activity, so the shadow
        // records it as a for-result start.
        ShadowActivity.IntentForResult shot = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(ShotFaceActivity.class.getName(), shot.intent.getComponent().getClassName());

        ShotFaceActivity camera = Robolectric.buildActivity(ShotFaceActivity.class, shot.intent).setup().get();
        camera.findViewById(R.id.btn_shot).performClick();
        // The upload runs in the background, and the camera finishes once it succeeds. The imgUri
        // in the request body shows that the shot was sent.
        Backend.await(camera::isFinishing);
        assertTrue(backend.server.last("/aclink/setFacialRecognitionPhoto").body().contains("imgUri"));
        assertEquals(Activity.RESULT_OK, shadowOf(camera).getResultCode());

        // The result is delivered by hand with the original intent, so the host routes it back to
        // FaceFragment. Idling the looper lets the child transaction commit before the check.
        shadowOf(host).receiveResult(shot.intent, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(face.getChildFragmentManager().findFragmentById(R.id.content) instanceof AccessControlFaceStatusFragment2);
    }

    @Test
    public void noticeLinkOpensTheActiveIntroUrl() {
        backend.server.answer("/aclink/getActiveIntroUrl", "{\"errorCode\":200,\"response\":\"https://example.com/face-intro\"}");
        LocalPreferences.saveLogin(app, 1L, "t");
        Router.open(app, "zl://face-recognition/index");
        FragmentLaunch host = Robolectric.buildActivity(FragmentLaunch.class, shadowOf(app).getNextStartedActivity()).setup().get();
        FaceFragment face = (FaceFragment) host.getSupportFragmentManager().findFragmentById(android.R.id.content);
        Backend.await(() -> face.getChildFragmentManager().findFragmentById(R.id.content) != null);

        // The notice line opens the URL that the getActiveIntroUrl answer returned.
        face.getChildFragmentManager().findFragmentById(R.id.content).getView().findViewById(R.id.tv_face_notice).performClick();
        Intent notice = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, notice.getAction());
        assertEquals(Uri.parse("https://example.com/face-intro"), notice.getData());
    }

    @Test
    public void finishedPageClosesItsScreen() {
        // The fragmentName extra gives the host the fragment class directly, skipping the router
        // and any server call.
        Intent intent = new Intent(app, FragmentLaunch.class).putExtra("fragmentName", AccessControlFaceStatusFragment5.class.getName());
        FragmentLaunch host = Robolectric.buildActivity(FragmentLaunch.class, intent).setup().get();

        host.findViewById(R.id.btn_finish).performClick();
        assertTrue(host.isFinishing());
    }

    @Test
    public void notAuthorisedPageOpensItsNotice() {
        // The not-authorised activity takes its notice URL from the uploadIntro extra instead of
        // asking the server.
        Intent intent = new Intent(app, AccessControlFaceStatusNotAuthActivity.class).putExtra("uploadIntro", "https://example.com/face");
        AccessControlFaceStatusNotAuthActivity activity = Robolectric.buildActivity(AccessControlFaceStatusNotAuthActivity.class, intent).setup().get();

        activity.findViewById(R.id.tv_face_notice).performClick();
        Intent notice = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, notice.getAction());
        assertEquals(Uri.parse("https://example.com/face"), notice.getData());
    }
}
