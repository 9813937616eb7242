package com.taltevo.android.task.activity;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.taltevo.android.Backend;
import com.taltevo.android.R;
import com.taltevo.android.router.Router;
import com.taltevo.android.task.adapter.TaskManageAdapter;
import com.taltevo.android.task.event.UpdateTaskEvent;
import com.taltevo.rest.generaltask.GeneralTaskDeadlineType;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TaskManageActivityTest {
    private static final String LIST = "/generaltask/listGeneralTasks";
    private static final String COUNT = "/generaltask/getTaskCount";
    private static final String GROUP = "/generaltask/getCountGeneralTasksGroupByDeadline";

    @Rule
    public Backend backend = new Backend();

    private TaskManageActivity activity;
    private RecyclerView list;

    /**
     * Builds a list answer. next becomes nextPageAnchor, and a null Long is concatenated as the
     * JSON literal null, which ends paging. totalNum is always 3, and the filter offers one app
     * with originAppId 9 and one service type for the drawer.
     */
    private static String page(Long next, String tasks) {
        return "{\"errorCode\":200,\"response\":{\"nextPageAnchor\":" + next + ",\"totalNum\":3,\"tasks\":[" + tasks
                + "],\"filter\":{\"apps\":[{\"originAppId\":9,\"name\":\"审批\"}],\"serviceTypes\":[\"报销\"]}}}";
    }

    private int calls(String path) {
        return (int) backend.server.requests().stream().filter(r -> r.path().equals(path)).count();
    }

    /** The first shown view with the text under the root. */
    private static TextView text(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        // Depth-first over the children in order, returning the first match; a view that is not a
        // group skips the loop.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = text(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Sends a down, a move 200 px up and an up, an upward drag that the list's page-end loading
     * responds to.
     */
    private static void drag(RecyclerView list) {
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 400, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, 200, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, 100, 200, 0));
    }

    @Before
    public void startOnTheToDoTab() {
        // The first page has anchor 5 and one task with a deadline, so the next page request must
        // carry pageAnchor 5.
        backend.server.answer(LIST, page(5L, "{\"id\":1,\"title\":\"报销审批\",\"deadline\":1700000000000}"));
        Router.open(RuntimeEnvironment.getApplication(), "zl://workflow/index?moduleId=13000");
        // Opening the route from the application records an activity start there, and the activity
        // is built from that intent.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        activity = Robolectric.buildActivity(TaskManageActivity.class, intent).setup().get();
        list = activity.findViewById(R.id.view_pager).findViewById(R.id.recycler_view);
        Backend.await(() -> list.getChildCount() == 2);
    }

    @Test
    public void theToDoTabListsItsTasksWithTheCountInTheTitleAndPagesToTheEnd() {
        String body = backend.server.last(LIST).body();
        assertTrue(body, body.contains("\"relationType\":1") && body.contains("\"orderType\":1") && body.contains("\"pageSize\":25"));
        // The first page request carries no anchor at all.
        assertFalse(body.contains("pageAnchor"));
        // The to-do tab title appends the totalNum of 3 from the answer.
        assertEquals("待办 · 3", ((TabLayout) activity.findViewById(R.id.tabs)).getTabAt(0).getText().toString());
        assertNotNull(text(list, "报销审批"));
        assertEquals(1, calls(LIST));

        // The next answer has a null anchor, which ends paging, and a task without a deadline.
        backend.server.answer(LIST, page(null, "{\"id\":2,\"title\":\"请假审批\"}"));
        drag(list);
        Backend.await(() -> list.getChildCount() == 3);
        assertTrue(backend.server.last(LIST).body().contains("\"pageAnchor\":5"));
        // The task without a deadline gets the no-deadline label, and the end-of-list footer
        // appears.
        assertNotNull(text(list, "无截止日期"));
        assertNotNull(text(list, "没有更多了"));
        // With the anchor now null, another drag must not send a third list request.
        drag(list);
        Backend.await(() -> true);
        assertEquals(2, calls(LIST));
    }

    @Test
    public void drawerChoicesAreCountedLiveAndSentWhenConfirmed() {
        View drawer = activity.findViewById(R.id.layout_drawer_content);
        activity.findViewById(R.id.tv_filter).performClick();
        // The count answer is set before the first choice, because each choice sends getTaskCount
        // and the drawer shows its totalTask.
        backend.server.answer(COUNT, "{\"errorCode\":200,\"response\":{\"totalTask\":1}}");
        text(drawer, "逾期").performClick();
        Backend.await(() -> text(drawer, "共1条任务") != null);
        // The deadline choice goes out as a deadline array whose first value is 0.
        assertTrue(backend.server.last(COUNT).body().contains("\"deadline\":[0,"));
        text(drawer, "审批").performClick();
        Backend.await(() -> calls(COUNT) == 2);
        assertTrue(backend.server.last(COUNT).body().contains("\"originAppId\":9"));
        // Choices alone do not reload the list; the only list call is still the one from setup.
        assertEquals(1, calls(LIST));

        // Confirming sends both choices with a new list request, and the filter label then gains a
        // marker.
        text(drawer, "确定").performClick();
        Backend.await(() -> calls(LIST) == 2);
        String body = backend.server.last(LIST).body();
        assertTrue(body, body.contains("\"deadline\":[0,") && body.contains("\"originAppId\":9"));
        Backend.await(() -> "筛选 ●".contentEquals(((TextView) activity.findViewById(R.id.tv_filter)).getText()));
    }

    @Test
    public void theDeadlineOrderFetchesGroupCountsFirstAndDrawsGroupHeaders() {
        // The group counts put one task in group 1 and one in group 2, and the list answer holds
        // three tasks.
        backend.server.answer(GROUP, "{\"errorCode\":200,\"response\":{\"groupingResult\":{\"1\":1,\"2\":1}}}");
        backend.server.answer(LIST, page(null, "{\"id\":1,\"title\":\"甲\"},{\"id\":2,\"title\":\"乙\"},{\"id\":3,\"title\":\"丙\"}"));
        // Picks the deadline order from layout_order_filter, which reloads with order type 2.
        text(activity.findViewById(R.id.layout_order_filter), "最近截止").performClick();
        Backend.await(() -> list.getAdapter().getItemCount() == 4);

        assertTrue(backend.server.last(LIST).body().contains("\"orderType\":2"));
        assertEquals(1, calls(GROUP));
        assertEquals(2, list.getItemDecorationCount());
        TaskManageAdapter adapter = (TaskManageAdapter) list.getAdapter();
        // Positions 0 and 1 take the deadline types of the two one-task groups, and position 2
        // gets none.
        assertEquals(GeneralTaskDeadlineType.OVERDUE, adapter.getDeadlineType(0));
        assertEquals(GeneralTaskDeadlineType.TODAY, adapter.getDeadlineType(1));
        assertEquals(null, adapter.getDeadlineType(2));
    }

    @Test
    public void aTaskEventReloadsOnlyTheTabsAlreadyShown() {
        // An UpdateTaskEvent with a null argument reloads the shown to-do tab from its first page,
        // so the second list request has no anchor.
        EventBus.getDefault().post(new UpdateTaskEvent(null));
        Backend.await(() -> calls(LIST) == 2);
        assertFalse(backend.server.last(LIST).body().contains("pageAnchor"));

        shadowOf(activity).clickMenuItem(R.id.menu_search_task);
        assertEquals(SearchTaskActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
