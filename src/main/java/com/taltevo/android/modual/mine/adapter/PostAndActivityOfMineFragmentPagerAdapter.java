/*
 * Supplies a two-page pager with a post list page and a page for the user's activities, titled
 * from string resources. Both fragments and both titles are created once in the constructor and
 * kept in SparseArrays keyed by page index, so getCount, getItem and getPageTitle only read them
 * back. The category id passed in picks the action type that both pages receive.
 */
package com.taltevo.android.modual.mine.adapter;

import android.content.Context;
import android.os.Bundle;
import android.util.SparseArray;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.taltevo.android.R;
import com.taltevo.android.base.FragmentDelayer;
import com.taltevo.android.forum.fragment.PostShotsFragment;
import com.taltevo.android.modual.mine.fragment.MyActivitiesFragment;

public class PostAndActivityOfMineFragmentPagerAdapter extends FragmentPagerAdapter {

    public SparseArray<Fragment> fragments = new SparseArray<>();
    public SparseArray<String> items;

    public static final int FRAGMENT_TOPIC = 0;
    public static final int FRAGMENT_ACTIVITY = 1;

    public PostAndActivityOfMineFragmentPagerAdapter(Context context, FragmentManager fm, int topicCategoryId) {
        super(fm);

        Bundle bundle = new Bundle();
        // Only a category id of 2 selects action type 1; any other id, for example 5, gives action
        // type 2. The same value goes to the post page and into the bundle for the activities
        // page.
        if(2 != topicCategoryId) {
            bundle.putInt("action_type", 2);
            fragments.append(FRAGMENT_TOPIC, PostShotsFragment.newInstance(2));
        } else {
            bundle.putInt("action_type", 1);
            fragments.append(FRAGMENT_TOPIC, PostShotsFragment.newInstance(1));
        }

        // The activities page is made by FragmentDelayer from MyActivitiesFragment's class name
        // and the bundle, not by constructing the fragment here.
        fragments.append(FRAGMENT_ACTIVITY, FragmentDelayer.newInstance(MyActivitiesFragment.class.getName(), bundle));

        items = new SparseArray<>();
        items.append(FRAGMENT_TOPIC, context.getString(R.string.forum_post_general));
        items.append(FRAGMENT_ACTIVITY, context.getString(R.string.forum_post_activity));
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Positions map straight onto the FRAGMENT_TOPIC and FRAGMENT_ACTIVITY keys; a position
        // outside 0..1 yields null from the SparseArray.
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return items.get(position);
    }
}
