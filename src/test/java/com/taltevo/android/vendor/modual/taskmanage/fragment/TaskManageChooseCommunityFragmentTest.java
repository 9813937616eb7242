/*
 * Robolectric tests of the task management screens: a community picker that checks the entrance
 * privilege first, the task list it opens for the chosen community, the user's own tasks, and the
 * grab list. Screens are opened the way the app does it. A static actionActivity starts from
 * launcher, and start builds the recorded intent into a live activity, so each screen's intent can
 * be checked and then launched in turn. sent and text are the probes: sent searches every recorded
 * request by path and body fragments, and text finds a TextView by its exact text. POSTS is a
 * single canned task post used as the answer for the list paths.
 */
package com.taltevo.android.vendor.modual.taskmanage.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.taltevo.android.Backend;
import com.taltevo.android.R;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.forum.activity.PostDetailActivity;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.common.TaskManagerActionData;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TaskManageChooseCommunityFragmentTest {
    private static final String PRIVILEGE = "/ui/privilege/getEntranceByPrivilege";
    private static final String TASKS = "/ui/org/listTaskPostsByScene";
    /**
     * One post with id 11. The list shows it with a loading footer below, so its adapter count is
     * 2.
     */
    private static final String POSTS = "{\"errorCode\":200,\"response\":{\"dtos\":[{\"id\":11,\"forumId\":1,\"content\":\"路灯坏了\",\"createTime\":1000}]}}";

    @Rule
    public Backend backend = new Backend();

    /**
     * A plain activity used only as the starter, so the intents sent by the screens'
     * actionActivity methods can be read from its shadow.
     */
    private final Activity launcher = Robolectric.buildActivity(Activity.class).setup().get();

    private static Activity start(Intent intent) {
        Activity activity = Robolectric.buildActivity(FragmentLaunch.class, intent).setup().get();
        Backend.await(() -> true);
        return activity;
    }

    /**
     * Looks at every recorded request, not just the latest, so a match still counts after later
     * requests. With no parts, allMatch on an empty stream is true, so any request to the path
     * matches.
     */
    private boolean sent(String path, String... parts) {
        return backend.server.requests().stream().anyMatch(r -> r.path().equals(path)
                && java.util.Arrays.stream(parts).allMatch(r.body()::contains));
    }

    /**
     * Searches depth-first, children in order, and returns the first TextView whose text equals
     * the given string exactly, or null if none does.
     */
    private static TextView text(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        // The loop condition also checks for a ViewGroup, so a leaf view ends the search at once.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = text(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void aChosenCommunityOpensItsTaskListsFilteredByType() {
        backend.server.answer(PRIVILEGE, "{\"errorCode\":200,\"response\":{\"entrancePrivilege\":\"TASK_ALL_LIST\"}}");
        backend.server.answer("/ui/organization/listCommunitiesByScene", "{\"errorCode\":200,\"response\":{\"dtos\":[{\"id\":7,\"name\":\"一号园区\"}]}}");
        backend.server.answer(TASKS, POSTS);
        // Passes no title and action data whose module is "task".
        TaskManageChooseCommunityFragment.actionActivity(launcher, null, GsonHelper.fromJson("{\"module\":\"task\"}", TaskManagerActionData.class));
        Activity picker = start(shadowOf(launcher).getNextStartedActivity());
        ListView communities = picker.findViewById(R.id.listview);
        // The picker lists the one community from the answer.
        Backend.await(() -> communities.getChildCount() == 1);
        // The privilege request carries the module from the action data.
        assertTrue(sent(PRIVILEGE, "\"module\":\"task\""));

        // The item id 7 matches the community id from the answer.
        communities.performItemClick(communities.getChildAt(0), 0, 7);
        // Picking a community finishes the picker and starts the task list.
        assertTrue(picker.isFinishing());
        Intent next = shadowOf(picker).getNextStartedActivity();
        assertEquals(TaskManageFragment.class.getName(), next.getStringExtra("fragmentName"));
        Activity manage = start(next);
        ListView posts = manage.findViewById(R.id.list_shots);
        // Two entries are expected: the post and the footer below it.
        Backend.await(() -> posts.getAdapter().getCount() == 2 && text(posts, "路灯坏了") != null);
        // The first request lists tasks in status 1 for processing, scoped to community 7 and to
        // the privilege the picker found.
        assertTrue(sent(TASKS, "\"taskStatus\":1", "\"option\":\"process\"", "\"communityId\":7", "\"entrancePrivilege\":\"TASK_ALL_LIST\""));

        // The filter bar's "报修" entry sends a new request with the REPAIRS task type.
        text(manage.findViewById(R.id.layout_filter), "报修").performClick();
        Backend.await(() -> sent(TASKS, "\"taskType\":\"REPAIRS\""));

        // The my-task menu opens the user's own tasks, keeping the same community and privilege.
        shadowOf(manage).clickMenuItem(R.id.menu_mytask);
        Intent mine = shadowOf(manage).getNextStartedActivity();
        assertEquals(MyTaskFragment.class.getName(), mine.getStringExtra("fragmentName"));
        start(mine);
        Backend.await(() -> sent("/ui/org/listMyTaskPostsByScene", "\"communityId\":7", "\"entrancePrivilege\":\"TASK_ALL_LIST\""));
    }

    @Test
    public void aTapOnTheLoadingFooterOpensNothing() {
        backend.server.answer(TASKS, POSTS);
        // Opens the task list directly with a privilege and community 7, skipping the picker.
        TaskManageFragment.actionActivity(launcher, "TASK_ALL_LIST", 7L);
        Activity manage = start(shadowOf(launcher).getNextStartedActivity());
        ListView posts = manage.findViewById(R.id.list_shots);
        Backend.await(() -> posts.getAdapter().getCount() == 2 && text(posts, "路灯坏了") != null);

        // Position 1 is the footer row below the single post.
        posts.performItemClick(posts.getChildAt(1), 1, 0);
        assertNull(shadowOf(manage).getNextStartedActivity());
    }

    @Test
    public void withoutPrivilegeTheNoPermissionViewIsShown() {
        // The privilege request fails with code 100001, so the picker shows its no-permission
        // layout instead of communities.
        backend.server.answer(PRIVILEGE, "{\"errorCode\":100001,\"errorDescription\":\"no privilege\"}");
        TaskManageChooseCommunityFragment.actionActivity(launcher, "报修管理", null);
        Activity picker = start(shadowOf(launcher).getNextStartedActivity());
        Backend.await(() -> picker.findViewById(R.id.layout_authority_limit).isShown());
        // The title passed to actionActivity becomes the action bar title.
        assertEquals("报修管理", ((FragmentLaunch) picker).getSupportActionBar().getTitle().toString());
    }

    @Test
    public void theGrabListPagesToItsEndAndOpensAPostToGrab() {
        backend.server.answer("/ui/org/listMyTaskPostsByScene", POSTS);
        backend.server.answer("/ui/org/listGrabTaskTopics", POSTS);
        // With this privilege, the list loads the user's REPAIRS tasks from the my-task path
        // instead of the TASKS path.
        TaskManageFragment.actionActivity(launcher, "TASK_GUARANTEE_LIST", 7L);
        Activity manage = start(shadowOf(launcher).getNextStartedActivity());
        Backend.await(() -> sent("/ui/org/listMyTaskPostsByScene", "\"taskType\":\"REPAIRS\""));

        shadowOf(manage).clickMenuItem(R.id.menu_grab_task);
        // The grab menu opens the grab list from the task screen.
        Activity grab = start(shadowOf(manage).getNextStartedActivity());
        ListView posts = grab.findViewById(R.id.listview);
        // Both the post and the end-of-list footer text are awaited, because the answer has no
        // next-page anchor.
        Backend.await(() -> text(posts, "路灯坏了") != null && text(posts, grab.getString(R.string.loading_footer_the_end)) != null);
        assertTrue(sent("/ui/org/listGrabTaskTopics", "\"option\":\"grab\"", "\"communityId\":7", "\"entrancePrivilege\":\"TASK_GUARANTEE_LIST\""));

        posts.performItemClick(posts.getChildAt(0), 0, 0);
        Intent detail = shadowOf(grab).getNextStartedActivity();
        assertEquals(PostDetailActivity.class.getName(), detail.getComponent().getClassName());
        // A post opened from the grab list is marked with the "grab" option and its topic id 11.
        assertEquals("grab", detail.getStringExtra("option"));
        assertEquals(11L, detail.getLongExtra("topicId", 0));
    }
}
