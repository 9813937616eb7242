/*
 * Tests the base activity and fragment classes under Robolectric. FragmentLaunch must host a
 * fragment named by class, with its arguments. The activity must be registered on the event bus
 * while alive and cancel its requests when destroyed. The home button must finish the activity
 * unless that is turned off, and quick repeats of a menu item must be dropped. ShownFragment and
 * SubscriberActivity are small subclasses that give the tests something to observe.
 */
package com.taltevo.android.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.vendor.RestRequestBase;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BaseFragmentActivityTest {

    /**
     * Shows the "text" argument in a plain TextView so the test can read back what FragmentLaunch
     * passed in. getArguments() must not be null, which holds when the fragment is launched with a
     * bundle.
     */
    public static class ShownFragment extends BaseFragment {
        @Nullable
        @Override
        public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            TextView view = new TextView(getContext());
            view.setText(getArguments().getString("text"));
            return view;
        }
    }

    public static class SubscriberActivity extends BaseFragmentActivity {
        public String got;
        public int mildSelected;

        /**
         * Receives any String posted on the default EventBus while the activity is registered,
         * keeping only the latest one.
         */
        @Subscribe
        public void onEvent(String event) {
            got = event;
        }

        /**
         * Counts the selections that pass the base class's repeat filter; returning true marks the
         * item as handled.
         */
        @Override
        public boolean onOptionsItemMildSelected(MenuItem item) {
            mildSelected++;
            return true;
        }
    }

    @Test
    public void fragmentLaunchShowsTheNamedFragmentWithItsArgumentsAndTheFragmentSurvivesDestroy() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        Bundle args = new Bundle();
        args.putString("text", "hello");
        args.putString("displayName", "Title");
        // Launching must start the FragmentLaunch activity, not one for the fragment itself. The
        // captured intent is then replayed into a real FragmentLaunch.
        FragmentLaunch.launch(caller, ShownFragment.class.getName(), args);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        assertEquals(FragmentLaunch.class.getName(), intent.getComponent().getClassName());

        ActivityController<FragmentLaunch> controller = Robolectric.buildActivity(FragmentLaunch.class, intent).setup();
        // FragmentLaunch places the fragment in the content root, so the fragment is found by
        // android.R.id.content.
        Fragment fragment = controller.get().getSupportFragmentManager().findFragmentById(android.R.id.content);
        assertTrue(fragment instanceof ShownFragment);
        assertEquals("hello", ((TextView) fragment.getView()).getText().toString());
        // The displayName launch argument becomes the fragment's action bar title.
        assertEquals("Title", ((ShownFragment) fragment).mActionBarTitle);

        // BaseFragment used to null Fragment.mChildFragmentManager here, which fragment 1.3 reads.
        controller.pause().stop().destroy();
        // After destroy the fragment must be detached and its view released, with no exception
        // along the way.
        assertFalse(fragment.isAdded());
        assertNull(fragment.getView());
    }

    @Test
    public void subscriberActivityGetsEventsWhileAliveAndItsRequestsEndWithIt() {
        ActivityController<SubscriberActivity> controller = Robolectric.buildActivity(SubscriberActivity.class).setup();
        SubscriberActivity activity = controller.get();
        // After setup() the activity is already registered. EventBus's default posting mode
        // delivers on the calling thread, so got is set before the next line.
        EventBus.getDefault().post("posted");
        assertEquals("posted", activity.got);

        RestRequestBase rest = new RestRequestBase(activity);
        rest.setApi("/test/never");
        Request request = rest.call();
        // executeRequest ties the request to the activity, and destroying the activity must cancel
        // it, as asserted below.
        activity.executeRequest(request);

        controller.pause().stop().destroy();
        assertFalse(EventBus.getDefault().isRegistered(activity));
        assertTrue(request.isCanceled());
    }

    @Test
    public void homeButtonFinishesUnlessTheActivityTakesItAndQuickRepeatsOfAnItemAreDropped() {
        SubscriberActivity finishing = Robolectric.buildActivity(SubscriberActivity.class).setup().get();
        // With the default home-button finish on, home finishes the activity and never reaches
        // onOptionsItemMildSelected, so the counter stays 0.
        assertTrue(finishing.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
        assertTrue(finishing.isFinishing());
        assertEquals(0, finishing.mildSelected);

        SubscriberActivity own = Robolectric.buildActivity(SubscriberActivity.class).setup().get();
        // With the home-button finish turned off, home goes to onOptionsItemMildSelected instead.
        own.setSupportHomeButtonFinish(false);
        assertTrue(own.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
        // An immediate second press is dropped as a quick repeat: it returns false and the counter
        // stays at 1.
        assertFalse(own.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
        assertFalse(own.isFinishing());
        assertEquals(1, own.mildSelected);
    }
}
