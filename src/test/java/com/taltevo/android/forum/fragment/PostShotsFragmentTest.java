/*
 * Robolectric tests for the posts tab of the "mine" screen, run against the scripted Backend rule.
 * Each test queues a JSON answer for a list endpoint and opens the screen through the same static
 * launcher the app uses. It then waits until the fragment's adapter or loading footer reflects
 * that answer. Request bodies the server recorded show which fields each load sent, and rows are
 * read back by inflating adapter views.
 */
package com.taltevo.android.forum.fragment;

import android.app.Application;
import android.os.Bundle;
import android.widget.AbsListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.taltevo.android.Backend;
import com.taltevo.android.R;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.events.forum.NewPostEvent;
import com.taltevo.android.modual.mine.fragment.PostAndActivityOfMineFragment;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.sdk.widget.LoadingFooter;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PostShotsFragmentTest {
    /**
     * The list endpoints for the user's own posts and for favourites, each answered separately per
     * test.
     */
    private static final String MINE = "/user/listPostedTopics";
    private static final String FAVORITES = "/user/listTopicFavorite";

    @Rule
    public Backend backend = new Backend();

    private final Application app = RuntimeEnvironment.getApplication();

    /** Opens my posts (or favourites) as the app does and returns the posts tab. */
    private PostShotsFragment open(boolean favourites) {
        // Must run before the launch: the first list request carries this uid, which the first
        // test finds as "ownerUid":42 in the body.
        LocalPreferences.saveLogin(app, 42L, "token");
        if (favourites) {
            PostAndActivityOfMineFragment.actionFavActivity(app, new Bundle());
        } else {
            PostAndActivityOfMineFragment.actionActivity(app, new Bundle());
        }
        // getNextStartedActivity pops the intent the static launcher queued on the application, so
        // this has to follow the launch call directly.
        FragmentLaunch activity = Robolectric.buildActivity(FragmentLaunch.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        ViewPager pager = activity.findViewById(R.id.view_pager);
        // Item 0 of the pager is the posts tab; the cast fails if the pager holds another adapter
        // type.
        return (PostShotsFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(0);
    }

    /**
     * nextPageAnchor is spliced in raw, so "2" becomes a number and "null" a JSON null marking the
     * last page; page("[]", "null") gives
     * {"errorCode":200,"response":{"posts":[],"nextPageAnchor":null}}.
     */
    private static String page(String posts, String nextPageAnchor) {
        return "{\"errorCode\":200,\"response\":{\"posts\":" + posts + ",\"nextPageAnchor\":" + nextPageAnchor + "}}";
    }

    private static String content(PostShotsFragment f, int position) {
        // Inflates the row with no recycled view and reads its content text; the position must be
        // below the adapter's count.
        return ((TextView) f.adapter.getView(position, null, f.listView).findViewById(R.id.tv_post_content)).getText().toString();
    }

    @Test
    public void myPostsComeFromTheCacheAndPageOnScrollUntilTheLastAndReloadOnANewPost() {
        backend.server.answer(MINE, page("[{\"id\":1,\"content\":\"one\"},{\"id\":2,\"content\":\"two\"}]", "2"));
        PostShotsFragment f = open(false);
        Backend.await(() -> f.adapter.getCount() == 2);
        assertEquals("one", content(f, 0));
        assertTrue(backend.server.last(MINE).body().contains("\"ownerUid\":42"));

        // the next page is stored under the first page's key, so the list shows all three
        backend.server.answer(MINE, page("[{\"id\":3,\"content\":\"three\"}]", "null"));
        // A touch-scroll state is reported before the scroll callback, in the order a real list
        // delivers them.
        f.onScrollStateChanged(f.listView, AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL);
        // First visible 0, three visible out of three in total puts the last row on screen, which
        // asks for the page after anchor 2.
        f.onScroll(f.listView, 0, 3, 3);
        Backend.await(() -> f.adapter.getCount() == 3);
        assertTrue(backend.server.last(MINE).body().contains("\"pageAnchor\":2"));
        assertEquals("three", content(f, 2));
        // The null anchor in the second answer ends paging, so the footer reaches TheEnd.
        assertEquals(LoadingFooter.State.TheEnd, f.loadingFooter.getState());
        // Counting requests before and after a further bottom scroll proves nothing more is
        // fetched once the end is reached.
        int sent = backend.server.requests().size();
        f.onScroll(f.listView, 0, 4, 4);
        assertEquals(sent, backend.server.requests().size());

        backend.server.answer(MINE, page("[{\"id\":4,\"content\":\"four\"}]", "null"));
        // NewPostEvent reloads from the start: the request has no pageAnchor and the single new
        // post replaces all three rows.
        EventBus.getDefault().post(new NewPostEvent());
        Backend.await(() -> f.adapter.getCount() == 1);
        assertFalse(backend.server.last(MINE).body().contains("pageAnchor"));
        assertEquals("four", content(f, 0));
    }

    @Test
    public void longPressCancelsAFavouriteAndItsRowLeaves() {
        // Community id 9 stored here is what the favourites request sends as communityId.
        app.getSharedPreferences("community", 0).edit().putLong("id", 9L).commit();
        backend.server.answer(FAVORITES, page("[{\"id\":1,\"content\":\"one\"},{\"id\":2,\"content\":\"two\"}]", "null"));
        backend.server.answer("/user/cancelFavorite", "{\"errorCode\":200}");
        PostShotsFragment f = open(true);
        Backend.await(() -> f.adapter.getCount() == 2);
        assertTrue(backend.server.last(FAVORITES).body().contains("\"communityId\":9"));

        // True means the long press was handled; it leaves a menu dialog as the latest dialog.
        assertTrue(f.onItemLongClick(f.listView, null, 0, 0));
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.menu_cancel_favorite), menu.getListView().getAdapter().getItem(0));
        // Choosing the first menu entry cancels post 1, so its row goes, count drops from 2 to 1,
        // and "two" moves to position 0.
        menu.getListView().performItemClick(null, 0, 0);

        Backend.await(() -> f.adapter.getCount() == 1);
        assertTrue(backend.server.last("/user/cancelFavorite").body().contains("\"targetId\":1"));
        assertEquals("two", content(f, 0));
    }

    @Test
    public void anEmptyFirstPageShowsTheEmptyHint() {
        // No posts and a null anchor: the footer ends and the root's description shows the empty
        // hint.
        backend.server.answer(MINE, page("[]", "null"));
        PostShotsFragment f = open(false);
        Backend.await(() -> f.loadingFooter.getState() == LoadingFooter.State.TheEnd);
        assertEquals(app.getString(R.string.post_of_mine_empty_hint),
                ((TextView) f.mRoot.findViewById(R.id.tv_desc)).getText().toString());
    }

    @Test
    public void tappingTheLoadingFooterOpensNothing() {
        backend.server.answer(MINE, page("[{\"id\":1,\"content\":\"one\"}]", "null"));
        PostShotsFragment f = open(false);
        Backend.await(() -> f.adapter.getCount() == 1);
        // Position 1 is the footer row after the single post; tapping it starts no activity.
        f.listView.performItemClick(f.loadingFooter.getView(), 1, 0);
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
