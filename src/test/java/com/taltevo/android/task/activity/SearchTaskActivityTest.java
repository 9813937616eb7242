/*
 * Runs SearchTaskActivity against stub answers for the tab-flag and task-list endpoints, firing
 * each search through the keyboard's search action. Blank input is refused with a toast. A real
 * search asks getTabTaskFlag which relation types have hits, builds a tab for each type flagged 1,
 * and loads the first tab through listGeneralTasks. In MY_APPLY mode the tab request names the
 * flowCase task type, and here the empty tip shows with no list request.
 */
package com.taltevo.android.task.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.taltevo.android.Backend;
import com.taltevo.android.R;
import com.taltevo.android.task.event.CreateTaskEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SearchTaskActivityTest {
    private static final String TABS = "/generaltask/getTabTaskFlag";
    private static final String LIST = "/generaltask/listGeneralTasks";

    @Rule
    public Backend backend = new Backend();

    /**
     * Launches with organization 3, which reappears as organizationId in the request, and the
     * given mode, which may be null. The activity is then built from the intent recorded on the
     * launcher.
     */
    private SearchTaskActivity start(SearchTaskActivity.MODE mode) {
        Activity launcher = Robolectric.buildActivity(Activity.class).setup().get();
        SearchTaskActivity.actionActivity(launcher, 3L, mode);
        Intent intent = shadowOf(launcher).getNextStartedActivity();
        return Robolectric.buildActivity(SearchTaskActivity.class, intent).setup().get();
    }

    /**
     * Sets the field text and fires IME_ACTION_SEARCH on it, as the keyboard's search key would.
     */
    private static void search(SearchTaskActivity activity, String keyword) {
        EditText input = activity.findViewById(R.id.navigator_search_input);
        input.setText(keyword);
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /**
     * Counts the stub server's recorded requests for one path.
     */
    private int calls(String path) {
        return (int) backend.server.requests().stream().filter(r -> r.path().equals(path)).count();
    }

    @Test
    public void aSearchShowsOneTabPerRelationWithHitsAndListsTheFirst() {
        // The flags map relation type to 1 or 0: types 1 and 3 are set and type 2 is not, so two
        // tabs are expected.
        backend.server.answer(TABS, "{\"errorCode\":200,\"response\":{\"tabTaskFlag\":{\"1\":1,\"2\":0,\"3\":1}}}");
        backend.server.answer(LIST, "{\"errorCode\":200,\"response\":{\"tasks\":[{\"id\":1,\"title\":\"报销审批\"}]}}");
        SearchTaskActivity activity = start(null);
        assertEquals(activity.getString(R.string.task_search_input_tip), ((TextView) activity.findViewById(R.id.tv_tips)).getText().toString());

        // Whitespace-only input counts as empty and is refused with a toast, without a search.
        search(activity, "  ");
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        search(activity, "报销");
        Backend.await(() -> {
            // Looks inside the pager for the first tab's RecyclerView, which exists only after the
            // tabs are built, so null is handled.
            RecyclerView list = activity.findViewById(R.id.viewpager).findViewById(R.id.recycler_view);
            return list != null && list.getChildCount() == 2;
        });

        assertTrue(backend.server.last(TABS).body().contains("\"organizationId\":3,\"searchText\":\"报销\""));
        String body = backend.server.last(LIST).body();
        // The list request is for relation type 1, the first flagged type, and carries the keyword
        // and order type 1.
        assertTrue(body, body.contains("\"relationType\":1") && body.contains("\"searchText\":\"报销\"") && body.contains("\"orderType\":1"));
        TabLayout tabs = activity.findViewById(R.id.tabs);
        assertEquals(2, tabs.getTabCount());
        // Tab labels are custom TextViews, so the text is read from the custom view.
        assertEquals("我发起的", ((TextView) tabs.getTabAt(1).getCustomView()).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.layout_tips).getVisibility());

        // Posting CreateTaskEvent on the default bus makes the activity repeat the tab-flag
        // request, bringing the count to two.
        EventBus.getDefault().post(new CreateTaskEvent());
        Backend.await(() -> calls(TABS) == 2);
    }

    @Test
    public void myApplyModeKeepsOnlyTheAppliedTabOrShowsTheEmptyTip() {
        backend.server.answer(TABS, "{\"errorCode\":200,\"response\":{\"tabTaskFlag\":{\"1\":1}}}");
        SearchTaskActivity activity = start(SearchTaskActivity.MODE.MY_APPLY);
        search(activity, "请假");
        Backend.await(() -> activity.findViewById(R.id.layout_tips).isShown());
        // Type 1 is flagged, yet in this mode the empty tip shows and the list endpoint is never
        // called.
        assertTrue(backend.server.last(TABS).body().contains("\"taskType\":\"flowCase\""));
        assertEquals(activity.getString(R.string.task_search_empty_tip), ((TextView) activity.findViewById(R.id.tv_tips)).getText().toString());
        assertEquals(0, calls(LIST));
    }
}
