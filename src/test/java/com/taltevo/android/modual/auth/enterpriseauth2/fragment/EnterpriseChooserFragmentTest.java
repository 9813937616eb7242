/*
 * Tests the company chooser: a keyword search, paging with the nextPageAnchor the server returns,
 * passing a pick back to the join form, and the empty and error states. The first test opens the
 * chooser from AuthCompanyActivity for a result and delivers the chooser's result back with
 * receiveResult. searches counts every request on the search path, so each page is shown to be
 * asked for exactly once and none after the last.
 */
package com.taltevo.android.modual.auth.enterpriseauth2.fragment;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.Backend;
import com.taltevo.android.R;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.modual.auth.enterpriseauth2.AuthCompanyActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EnterpriseChooserFragmentTest {
    private static final String API = "/enterprise/searchEnterprises";

    @Rule
    public Backend backend = new Backend();

    private final Application app = RuntimeEnvironment.getApplication();

    private static Activity start(Intent intent) {
        Activity activity = Robolectric.buildActivity(FragmentLaunch.class, intent).setup().get();
        Backend.await(() -> true);
        return activity;
    }

    /**
     * Counts every request sent to the search path so far.
     */
    private int searches() {
        return (int) backend.server.requests().stream().filter(r -> r.path().equals(API)).count();
    }

    private static RecyclerView recycler(Activity chooser) {
        return chooser.findViewById(R.id.recycler_view);
    }

    /** A finger drags the list up and lets go. */
    private static void drag(RecyclerView list) {
        // One down time t is shared by all three events. The finger moves from y 400 to y 200,
        // which drags the list toward its end and triggers the next-page load below.
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 400, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, 200, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, 100, 200, 0));
    }

    /**
     * Reads the tv_desc1 text of the child at that index.
     */
    private static String row(RecyclerView list, int position) {
        return ((TextView) list.getChildAt(position).findViewById(R.id.tv_desc1)).getText().toString();
    }

    @Test
    public void searchPagesUntilTheLastPageAndThePickFillsTheJoinForm() {
        // AuthCompanyActivity is built without extras, so only the chooser's pick fills its
        // company.
        Activity form = Robolectric.buildActivity(AuthCompanyActivity.class).setup().get();
        // Tapping the company field starts the chooser for a result. The IntentForResult is kept
        // so the result can be delivered back later.
        form.findViewById(R.id.tv_company).performClick();
        ShadowActivity.IntentForResult forResult = shadowOf(form).getNextStartedActivityForResult();
        // First page: nextPageAnchor 2 and one company whose contactStatus is 1.
        backend.server.answer(API, "{\"errorCode\":200,\"response\":{\"nextPageAnchor\":2,\"enterprises\":"
                + "[{\"id\":1002,\"name\":\"Beta Co\",\"contactStatus\":1}]}}");
        Activity chooser = start(forResult.intent);

        RecyclerView list = recycler(chooser);
        ((TextView) chooser.findViewById(R.id.et_keyword)).setText("Ac");
        // One company plus the loading row gives two children. The first request carries no
        // pageAnchor.
        Backend.await(() -> searches() == 1 && list.getChildCount() == 2);
        assertFalse(backend.server.last(API).body().contains("pageAnchor"));
        // The loading row stays visible while there is a next page.
        assertEquals(View.VISIBLE, list.findViewById(R.id.loading_view).getVisibility());

        backend.server.answer(API, "{\"errorCode\":200,\"response\":{\"enterprises\":"
                + "[{\"id\":1001,\"name\":\"Acme Ltd\",\"displayName\":\"Acme\"}]}}");
        // This answer has no nextPageAnchor, so it is the last page.
        drag(list);
        Backend.await(() -> searches() == 2 && list.getChildCount() == 3);
        // The anchor 2 from the first answer is sent back as pageAnchor.
        assertTrue(backend.server.last(API).body().contains("\"pageAnchor\":2"));
        // The row shows displayName when the answer gives one, not name.
        assertEquals("Acme", row(list, 1));
        // After the last page the loading row is hidden.
        assertEquals(View.GONE, list.findViewById(R.id.loading_view).getVisibility());
        // A further drag after the last page sends nothing, so the count stays at 2.
        drag(list);
        Backend.await(() -> true);
        assertEquals(2, searches());

        // The contactStatus 1 company is refused with an already-applied toast, and the chooser
        // stays open.
        list.getChildAt(0).performClick();
        assertEquals("您已提交过申请", ShadowToast.getTextOfLatestToast());
        assertFalse(chooser.isFinishing());
        // The second company is accepted, and the chooser finishes with a result.
        list.getChildAt(1).performClick();
        assertTrue(chooser.isFinishing());

        // The chooser's result code and intent are delivered to the form as a returning result.
        // The form then shows the full name rather than displayName and sends the email-auth
        // lookup.
        shadowOf(form).receiveResult(forResult.intent, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        assertEquals("Acme Ltd", ((TextView) form.findViewById(R.id.tv_company)).getText().toString());
        Backend.await(() -> backend.server.last("/organization/getUserEmailAuthOrganization") != null);
    }

    @Test
    public void anEmptyResultAndAServerErrorAreShownInPlaceOfTheList() {
        // This test opens the chooser directly, with the application as its context.
        EnterpriseChooserFragment.actionActivity(app);
        Activity chooser = start(shadowOf(app).getNextStartedActivity());
        TextView desc = chooser.findViewById(R.id.tv_desc);

        backend.server.answer(API, "{\"errorCode\":200,\"response\":{\"enterprises\":[]}}");
        ((TextView) chooser.findViewById(R.id.et_keyword)).setText("Zz");
        // An empty result shows the description text in place of the list.
        Backend.await(() -> desc.isShown() && desc.getText().toString().startsWith("系统中未查询到您的公司"));

        backend.server.answer(API, "{\"errorCode\":500,\"errorDescription\":\"down\"}");
        ((TextView) chooser.findViewById(R.id.et_keyword)).setText("Zzz");
        // An error answer puts the error text into the description view and hides the list.
        Backend.await(() -> "出错了".contentEquals(desc.getText()));
        assertFalse(recycler(chooser).isShown());
    }
}
