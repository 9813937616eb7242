/*
 * Robolectric tests of the discovery feed fragment on the home screen, run against the Backend
 * rule's recording server. Each test calls start, which launches the main activity, selects the
 * second tab and waits until the first posts request has been answered. Later steps use nextQuery
 * to capture the query of the request that an action triggers. The main and feed fields are set by
 * start and shared by all the helpers. tap and choose work as a pair for dialog pickers: tap opens
 * the picker, and choose clicks an entry in the newest dialog.
 */
package com.taltevo.android.vendor.main.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AbsListView;

import com.google.android.material.tabs.TabLayout;
import com.taltevo.android.Backend;
import com.taltevo.android.R;
import com.taltevo.android.forum.activity.NewTopicActivity;
import com.taltevo.android.forum.activity.PostDetailActivity;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.vendor.main.HomeScreens;
import com.taltevo.android.vendor.main.MainActivity;
import com.taltevo.android.vendor.modual.search.SearchActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static com.taltevo.android.vendor.main.HomeScreens.find;
import static com.taltevo.android.vendor.main.HomeScreens.launch;
import static com.taltevo.android.vendor.main.HomeScreens.page;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class InfoFlowFragmentTest {
    /**
     * Path of the posts request. The helpers count, await and read requests by this path, and some
     * tests override its answer.
     */
    private static final String POSTS = "/forum/listFilterTopics";

    @Rule
    public Backend backend = new Backend();

    /**
     * Runs after each test, whether it passed or failed.
     */
    @After
    public void tearDown() {
        HomeScreens.close(backend);
    }

    private MainActivity main;
    private InfoFlowFragment feed;

    /** The launcher turned to the discovery tab, once its posts are listed. */
    private void start(int posts) {
        main = launch(true);
        ((TabLayout) main.findViewById(R.id.main_tabs)).getTabAt(1).select();
        // page looks up the InfoFlowFragment hosted by main, so the tests can read its fields
        // directly.
        feed = page(main, InfoFlowFragment.class);
        // All three parts are needed: a recorded request shows the load started, a cleared
        // isRequestRunning shows its response was handled, and the adapter count shows the rows
        // are bound. For example, start(2) returns only once two rows are listed, and start(0)
        // once an empty answer has been applied.
        Backend.await(() -> backend.server.last(POSTS) != null && !feed.isRequestRunning && feed.mAdapter.getCount() == posts);
    }

    private int posts() {
        // Counts every recorded request to the posts path, not just the latest, so callers can
        // tell a new request from earlier ones with the same path.
        return (int) backend.server.requests().stream().filter(r -> r.path().equals(POSTS)).count();
    }

    /** Waits for the next posts request and gives its query. */
    private String nextQuery(Runnable action) {
        // The count is taken before the action, so the await below waits for a request the action
        // caused, not for the one start already saw.
        int sent = posts();
        action.run();
        // Waiting for isRequestRunning to clear as well means the returned query belongs to a
        // handled request, so the next step sees the updated list.
        Backend.await(() -> posts() > sent && !feed.isRequestRunning);
        // Returns only the query string, for example "communityId=11&forumId=5" for the default
        // filter.
        return backend.server.last(POSTS).query();
    }

    /** A tap, past the debounce of the one before. */
    private static void tap(View view) {
        // Idling the paused main looper moves its clock forward by the full gap, so a tap right
        // after another is not swallowed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(MildClickListener.RESPONSE_GAP_TIME));
        view.performClick();
    }

    private static void choose(String text) {
        // Must follow a tap that opened a dialog. Otherwise the latest dialog is an older one or
        // null, and the lookup fails.
        Dialog dialog = ShadowDialog.getLatestDialog();
        // find searches the dialog's whole view tree for the entry with the given text.
        find(dialog.getWindow().getDecorView(), text).performClick();
    }

    @Test
    public void discoveryListsThePostsOfTheDefaultFilterAndOpensOne() {
        start(2);

        // This test sets no filter answer, and the default filter gives community 11 and forum 5.
        assertEquals("communityId=11&forumId=5", backend.server.last(POSTS).query());
        assertEquals(View.VISIBLE, feed.mFloatingActionsMenu.getVisibility());
        // A null view is passed, because only position 0 matters for opening the first row.
        feed.mListView.performItemClick(null, 0, 0);
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(PostDetailActivity.class.getName(), detail.getComponent().getClassName());
        // 51 is the id of the first post in the backend's posts answer, since this test sets none
        // of its own.
        assertEquals(51L, detail.getLongExtra("topicId", 0));
    }

    @Test
    public void aFilterWithoutACommunityInItsAddressStillListsItsPosts() {
        // Stores community 11 in the "community" preferences, committed synchronously before the
        // feed starts.
        RuntimeEnvironment.getApplication().getSharedPreferences("community", Context.MODE_PRIVATE).edit().putLong("id", 11L).commit();
        // Filter 2 is the default leaf under filter 1. Its action URL names forumId=5 but no
        // community.
        backend.server.answer("/ui/forum/getTopicQueryFilters", "{\"errorCode\":200,\"response\":[{\"id\":1,\"parentId\":0,\"leafFlag\":0,\"defaultFlag\":0},"
                + "{\"id\":2,\"parentId\":1,\"leafFlag\":1,\"defaultFlag\":1,\"actionUrl\":\"/forum/listFilterTopics?forumId=5\"}]}");
        start(2);

        // The query is exactly forumId=5, so the stored community 11 is not added to a filter that
        // leaves it out.
        assertEquals("forumId=5", backend.server.last(POSTS).query());
    }

    @Test
    public void categoryAndTagChosenOnTheTabsGoIntoTheRequest() {
        start(2);

        // Choosing the tab sends a new posts request with its category, and also asks for that
        // category's hot tags.
        String query = nextQuery(() -> find(feed.mTabs, "话题").performClick());
        assertTrue(query, query.contains("categoryId=1001"));
        assertTrue(backend.server.last("/hotTag/listHotTag").body().contains("\"serviceType\":\"topic\""));
        // The tag row fills only after the hot tags answer arrives, here with two tags, so that
        // later response is awaited.
        Backend.await(() -> feed.mRvTag.getVisibility() == View.VISIBLE && feed.mRvTag.getChildCount() == 2);

        query = nextQuery(() -> feed.mRvTag.getChildAt(0).performClick());
        // The tag is percent-encoded in the query and is sent alongside the category chosen
        // before, not instead of it.
        assertTrue(query, query.contains("tag=%E6%8B%BC%E8%BD%A6") && query.contains("categoryId=1001"));
    }

    @Test
    public void anAdminChoosesProjectCategoryAndTagOnTheFilterBar() {
        // With a stored community and a list of two projects, the feed shows the filter bar and
        // hides the tabs.
        RuntimeEnvironment.getApplication().getSharedPreferences("community", Context.MODE_PRIVATE).edit().putLong("id", 11L).commit();
        backend.server.answer("/module/listUserRelatedCategoryProjectByModuleId",
                "{\"errorCode\":200,\"response\":[{\"projectId\":11,\"projectName\":\"科技园\"},{\"projectId\":12,\"projectName\":\"滨江花园\"}]}");
        start(2);
        assertEquals(View.VISIBLE, feed.forumFilterView.getVisibility());
        assertEquals(View.GONE, feed.mTabs.getVisibility());

        // Each choice through the bar is a tap plus a dialog pick, so both run inside the action
        // whose request is awaited.
        String query = nextQuery(() -> {
            tap(feed.forumFilterView.findViewById(R.id.layout_scope_filter));
            choose("滨江花园");
        });
        // Picking the second project changes the community in the query from 11 to 12.
        assertTrue(query, query.contains("communityId=12"));

        query = nextQuery(() -> {
            tap(feed.forumFilterView.findViewById(R.id.tv_category));
            choose("投票");
        });
        assertTrue(query, query.contains("categoryId=1011"));
        // The tag is chosen only once mTotTags is set, so the tag dialog has its entries.
        Backend.await(() -> feed.mTotTags != null);

        query = nextQuery(() -> {
            tap(feed.forumFilterView.getTvTag());
            choose("二手");
        });
        // The tag query keeps community 12 from the earlier pick.
        assertTrue(query, query.contains("tag=%E4%BA%8C%E6%89%8B") && query.contains("communityId=12"));
    }

    @Test
    public void anEmptyFeedShowsTheEmptyViewAndALongOnePagesOnScroll() {
        // An empty posts array is answered, so start waits for zero rows.
        backend.server.answer(POSTS, "{\"errorCode\":200,\"response\":{\"posts\":[]}}");
        start(0);
        assertEquals(View.VISIBLE, feed.emptyView.getVisibility());

        // This answer has one post and a next-page anchor of 9.
        backend.server.answer(POSTS, "{\"errorCode\":200,\"response\":{\"nextPageAnchor\":9,\"posts\":[{\"id\":61,\"forumId\":5,\"content\":\"一\"}]}}");
        nextQuery(() -> feed.onRefresh());
        // nextQuery only waits for the request, so the row count is awaited separately.
        Backend.await(() -> feed.mAdapter.getCount() == 1);
        assertEquals(View.GONE, feed.emptyView.getVisibility());

        backend.server.answer(POSTS, "{\"errorCode\":200,\"response\":{\"posts\":[{\"id\":62,\"forumId\":5,\"content\":\"二\"}]}}");
        // The touch-scroll state is reported first, then a scroll where the first item 0 plus 2
        // visible equals the total of 2. That puts the end of the list on screen and asks for the
        // next page.
        nextQuery(() -> {
            feed.onScrollStateChanged(feed.mListView, AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL);
            feed.onScroll(feed.mListView, 0, 2, 2);
        });
        // The page request carries the anchor 9 from the previous answer in its body.
        assertEquals("{\"pageAnchor\":9}", backend.server.last(POSTS).body());
        // The second post is added after the first, giving two rows.
        Backend.await(() -> feed.mAdapter.getCount() == 2);
    }

    @Test
    public void newPostAndSearchAreForASignedInUser() {
        start(2);

        // tap is used rather than performClick, so each tap clears the click gap of the one
        // before.
        tap(feed.mFloatingActionsMenu.findViewById(R.id.fab_menu_button));
        assertTrue(feed.mFloatingActionsMenu.isOpened());
        assertEquals(View.VISIBLE, feed.mFltPopup.getVisibility());
        tap(find(feed.mFloatingActionsMenu, "话题"));
        assertEquals(NewTopicActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // The listener is called directly with the toolbar's search item instead of through a menu
        // click.
        feed.mOnMenuItemClickListener.onMenuItemClick(feed.mToolbar.getMenu().findItem(R.id.menu_action_search));
        assertEquals(SearchActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // After the user is marked offline, the same search item opens nothing and shows the
        // login-needed toast.
        LocalPreferences.offLine(main);
        feed.mOnMenuItemClickListener.onMenuItemClick(feed.mToolbar.getMenu().findItem(R.id.menu_action_search));
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals(main.getString(R.string.access_need_login), ShadowToast.getTextOfLatestToast());
    }
}
