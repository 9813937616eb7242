/*
 * Exercises WorkbenchFragment inside MainActivity as the HomeScreens helpers launch it against the
 * Backend rule's fake server. Where no reply is queued, the server's answers supply the company,
 * its launchpad and its to-dos. Most tests call start, which launches the launcher as after a past
 * session and waits until the title, launchpad, pinned apps and to-dos have loaded and the refresh
 * spinner has stopped. The tests then act on the fragment's fields and check the requests it sent.
 * ZlGatherSDK.sTracked is cleared before each test and HomeScreens.close runs after each, so
 * tracked events and launcher state do not carry over from one test to the next.
 */
package com.taltevo.android.modual.workbench.fragment;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.tabs.TabLayout;
import com.taltevo.android.Backend;
import com.taltevo.android.R;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.events.oa.UnReadEnterpriseNoticeUpdateEvent;
import com.taltevo.android.modual.standardlaunchpad.events.ConfigLaunchPadRefreshEvent;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.oa.enterprisenotice.activity.EnterpriseNoticeDetailActivity;
import com.taltevo.android.sdk.gater.ZlGatherSDK;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.support.qrcode.CaptureActivity;
import com.taltevo.android.task.activity.CreateTaskActivity;
import com.taltevo.android.vendor.main.HomeScreens;
import com.taltevo.android.vendor.main.MainActivity;
import com.taltevo.rest.generaltask.GeneralTaskDeadlineType;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static com.taltevo.android.vendor.main.HomeScreens.find;
import static com.taltevo.android.vendor.main.HomeScreens.launch;
import static com.taltevo.android.vendor.main.HomeScreens.page;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WorkbenchFragmentTest {
    /**
     * Paths whose request counts and bodies the tests inspect.
     */
    private static final String LAYOUT = "/launchpad/getLaunchPadLayout";
    private static final String TASKS = "/generaltask/listGeneralTasks";

    @Rule
    public Backend backend = new Backend();

    @After
    public void tearDown() {
        // Closes the launcher the test opened, passing the rule's backend.
        HomeScreens.close(backend);
    }

    private MainActivity main;
    private WorkbenchFragment workbench;

    @Before
    public void setUp() {
        // Tracked events build up in a static list, so each test starts with it empty; one test
        // reads the event at index 0.
        ZlGatherSDK.sTracked.clear();
    }

    /** The launcher after a past session, once the workbench shows the company, its launchpad and its to-dos. */
    private void start() {
        main = launch(true);
        workbench = page(main, WorkbenchFragment.class);
        // Besides the company title and the two texts, the wait requires exactly two pinned apps
        // and a stopped spinner.
        Backend.await(() -> "蓝天".contentEquals(workbench.mTvTitle.getText()) && shown("社区论坛") && shown("报销审批")
                && workbench.mApps.size() == 2 && !workbench.mSwipeRefreshLayout.isRefreshing());
    }

    /**
     * A view counts as shown only if it is found and isShown, which also requires every ancestor
     * to be visible.
     */
    private boolean shown(String text) {
        View view = find(workbench.getView(), text);
        return view != null && view.isShown();
    }

    /** Past the taps' debounce. */
    private static void pause() {
        // Advances the main looper by the click gap so that the next tap is not swallowed by
        // MildClickListener.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(MildClickListener.RESPONSE_GAP_TIME));
    }

    /**
     * Counts recorded requests whose path matches exactly; tests compare counts before and after
     * an action.
     */
    private int calls(String path) {
        return (int) backend.server.requests().stream().filter(r -> r.path().equals(path)).count();
    }

    @Test
    public void onAFirstStartTheSyncedCompanyBecomesTheWorkbenchs() {
        // launch(false) starts without a past session; the company synced from the server becomes
        // the workbench's, and its id 21 is stored in WorkbenchHelper.
        main = launch(false);
        workbench = page(main, WorkbenchFragment.class);

        Backend.await(() -> "蓝天".contentEquals(workbench.mTvTitle.getText()) && backend.server.last(TASKS) != null);
        assertEquals(21L, (long) WorkbenchHelper.getOrgId());
    }

    @Test
    public void launcherShowsTheCompanysLaunchpadPinnedAppsAndToDos() {
        start();

        assertTrue(shown("常用应用"));
        // To-dos are requested for organization 21.
        assertTrue(backend.server.last(TASKS).body().contains("\"organizationId\":21"));
        // The to-do title shows the total of 2.
        assertEquals("待办（2）", workbench.mTvTodoTaskTitle.getText().toString());
        assertEquals("社区论坛", workbench.mApps.get(0).getApp().getName());

        // Tapping the pinned forum app opens FragmentLaunch with forumEntryId 1 and records a
        // tracking event carrying the icon name.
        find(workbench.getView(), "社区论坛").performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(FragmentLaunch.class.getName(), opened.getComponent().getClassName());
        assertEquals(1L, opened.getLongExtra("forumEntryId", 0));
        assertEquals("社区论坛", ZlGatherSDK.sTracked.get(0).optString("e0009_icon_name"));
    }

    @Test
    public void switchingTheCompanyReloadsTitleLaunchpadAndToDos() {
        // Two companies, 21 and 22, are offered; the tasks reply carries nextPageAnchor 8, so a
        // later request without an anchor shows that paging restarted.
        backend.server.answer("/user/listUserRelatedAddresses", "{\"errorCode\":200,\"response\":["
                + "{\"id\":21,\"type\":2,\"name\":\"蓝天科技\",\"displayName\":\"蓝天\",\"status\":3,\"workplatformFlag\":1},"
                + "{\"id\":22,\"type\":2,\"name\":\"白云物业\",\"displayName\":\"白云\",\"status\":3,\"workplatformFlag\":1}]}");
        backend.server.answer(TASKS, "{\"errorCode\":200,\"response\":{\"nextPageAnchor\":8,\"totalNum\":2,\"tasks\":[{\"id\":1,\"title\":\"报销审批\"}]}}");
        start();
        // The title becomes clickable only after the company list has loaded.
        Backend.await(() -> workbench.mTvTitle.hasOnClickListeners());

        workbench.mTvTitle.performClick();
        ListView companies = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Picks the second company, id 22.
        shadowOf(companies).performItemClick(1);

        Backend.await(() -> "白云".contentEquals(workbench.mTvTitle.getText())
                && backend.server.last(TASKS).body().contains("\"organizationId\":22"));
        // After a switch, the to-do list starts over with no pageAnchor, even though the last page
        // returned anchor 8.
        assertFalse(backend.server.last(TASKS).body().contains("pageAnchor"));
        assertEquals(22L, (long) WorkbenchHelper.getOrgId());
        // The launchpad is also reloaded for the new company.
        Backend.await(() -> backend.server.last(LAYOUT).body().contains("\"organizationId\":22"));
    }

    @Test
    public void qrMenuOpensTheScannerOnlyWithTheCamera() {
        start();
        View qr = workbench.getView().findViewById(R.id.menu_action_qrcode);

        // Without the camera permission, the tap asks for it, which Robolectric records as a
        // started permission-request intent.
        qr.performClick();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(main).getNextStartedActivity().getAction());
        // A result of -1, PackageManager.PERMISSION_DENIED, for request code 4 makes the fragment
        // show a dialog.
        workbench.onRequestPermissionsResult(4, new String[]{Manifest.permission.CAMERA}, new int[]{-1});
        Dialog refused = ShadowDialog.getLatestDialog();
        assertTrue(refused.isShowing());

        // Once the permission is granted, a second tap past the click gap opens CaptureActivity
        // directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        pause();
        qr.performClick();
        assertEquals(CaptureActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void refreshReloadsTheLaunchpadOnlineAndNotWhenSwitchedOff() {
        start();
        // Baseline count of layout loads after start.
        int loads = calls(LAYOUT);

        TabLayout tabs = main.findViewById(R.id.main_tabs);
        // Selecting the first tab makes the workbench reload its launchpad exactly once.
        tabs.getTabAt(0).select();
        Backend.await(() -> calls(LAYOUT) == loads + 1 && !workbench.mSwipeRefreshLayout.isRefreshing());

        ConnectivityManager connectivity = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, onRefresh stops the spinner without sending a request.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        workbench.mSwipeRefreshLayout.setRefreshing(true);
        workbench.onRefresh();
        assertFalse(workbench.mSwipeRefreshLayout.isRefreshing());

        // A ConfigLaunchPadRefreshEvent for the current layout id disables pull-to-refresh without
        // loading the layout again, so the count stays at loads + 1.
        ConfigLaunchPadRefreshEvent off = new ConfigLaunchPadRefreshEvent();
        off.layoutId = workbench.mLayoutId;
        EventBus.getDefault().post(off);
        assertFalse(workbench.mSwipeRefreshLayout.isEnabled());
        assertEquals(loads + 1, calls(LAYOUT));
    }

    @Test
    public void enterpriseNoticesShowInTheHeaderAndOpenTheirDetail() {
        start();
        UnReadEnterpriseNoticeUpdateEvent event = new UnReadEnterpriseNoticeUpdateEvent();
        // Two unread notices as JSON; the event makes the header marquee show one child per
        // notice.
        event.mNoticesJson = "[{\"id\":5,\"title\":\"放假通知\"},{\"id\":6,\"title\":\"体检安排\"}]";
        EventBus.getDefault().post(event);

        assertEquals(2, workbench.mMarqueeView.getChildCount());
        // Tapping the header opens the first notice's detail with its title and the current
        // organization, 21.
        workbench.mLayoutEnterpriseNotice.performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(EnterpriseNoticeDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("放假通知", detail.getStringExtra("title"));
        assertEquals(21L, detail.getLongExtra("organizationId", 0));
    }

    @Test
    public void toDosByDeadlineAreGroupedByTheCountedDeadlines() {
        start();
        // The to-do list is first requested with orderType 1.
        assertTrue(backend.server.last(TASKS).body().contains("\"orderType\":1"));

        int lists = calls(TASKS);
        // Sorting by deadline fetches per-deadline counts for the organization and then lists with
        // orderType 2; the adapter maps position 0 to the first GeneralTaskDeadlineType, and two
        // item decorations are present.
        workbench.mTvSortByDeadline.performClick();

        Backend.await(() -> calls(TASKS) > lists && workbench.mAdapter.getItemCount() > 0 && workbench.mRecyclerView.getItemDecorationCount() == 2);
        assertTrue(backend.server.last("/generaltask/getCountGeneralTasksGroupByDeadline").body().contains("\"organizationId\":21"));
        assertTrue(backend.server.last(TASKS).body().contains("\"orderType\":2"));
        assertEquals(GeneralTaskDeadlineType.values()[0], workbench.mAdapter.getDeadlineType(0));
        assertTrue(workbench.mTvSortByDeadline.isSelected());

        int deadlineLists = calls(TASKS);
        // Waits past the click gap so that the tap switching back is not dropped.
        pause();
        workbench.mTvSortByReceiveTime.performClick();
        Backend.await(() -> calls(TASKS) > deadlineLists);
        assertTrue(backend.server.last(TASKS).body().contains("\"orderType\":1"));
    }

    @Test
    public void theOpenedPanelOffersRefreshAndAddAndStaysOpen() {
        start();
        // The add button is hidden while the to-do panel is closed.
        assertFalse(workbench.mBtnAdd.isShown());

        // Opening the panel stores its open state in WorkbenchHelper.
        workbench.mLayoutMessionPanel.performClick();
        assertTrue(WorkbenchHelper.getTodoPanelStatus());
        int lists = calls(TASKS);
        // Refresh reloads the to-do list exactly once.
        workbench.mBtnRefresh.performClick();
        Backend.await(() -> calls(TASKS) == lists + 1);
        pause();
        workbench.mBtnAdd.performClick();
        Intent create = shadowOf(main).getNextStartedActivity();
        assertEquals(CreateTaskActivity.class.getName(), create.getComponent().getClassName());
        assertEquals(21L, create.getLongExtra(CreateTaskActivity.KEY_ORGANIZATION_ID, 0));

        // Collapsing and re-expanding the card and a pause/resume cycle must leave the panel open,
        // with the add button and the app list visible.
        workbench.mScrollableCardLayout.collapse();
        workbench.mScrollableCardLayout.expand();
        workbench.onPause();
        workbench.onResume();
        assertTrue(workbench.mBtnAdd.isShown());
        assertEquals(View.VISIBLE, workbench.mLayoutAppList.getVisibility());
    }
}
