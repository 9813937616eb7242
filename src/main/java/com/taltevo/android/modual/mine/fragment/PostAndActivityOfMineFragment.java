/*
 * Opens a tabbed page of posts and activities, either the user's own or their favourites, through
 * FragmentLaunch. actionFavActivity writes the favourite category into the caller's bundle and
 * then launches the same way as actionActivity. onViewCreated reads that category back to choose
 * the title and to build the pager adapter, and the TabLayout mirrors the adapter's pages.
 */
package com.taltevo.android.modual.mine.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.modual.mine.adapter.PostAndActivityOfMineFragmentPagerAdapter;

/**
 * My posts or my favourites, each with its activities tab (PostAndActivityOfMineFragmentPagerAdapter).
 * The argument "topicCategoryId" 2 selects the favourites.
 */
public class PostAndActivityOfMineFragment extends BaseFragment {
    public static final String KEY_TOPIC_CATEGORY_ID = "topicCategoryId";
    public static final int TOPIC_CATEGORY_FAVORITE = 2;

    public static void actionActivity(Context context, Bundle bundle) {
        FragmentLaunch.launch(context, PostAndActivityOfMineFragment.class.getName(), bundle);
    }

    public static void actionFavActivity(Context context, Bundle bundle) {
        // This changes the bundle the caller passed in, so that bundle must not be null.
        bundle.putInt(KEY_TOPIC_CATEGORY_ID, TOPIC_CATEGORY_FAVORITE);
        actionActivity(context, bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_post_and_activity_of_mine, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getInt returns 0 when the key is absent, so an actionActivity launch without the key
        // falls through to the posts title.
        int topicCategoryId = getArguments().getInt(KEY_TOPIC_CATEGORY_ID);
        setTitle(topicCategoryId == TOPIC_CATEGORY_FAVORITE ? R.string.mine_favorite : R.string.mine_post);
        ViewPager viewPager = (ViewPager) findViewById(R.id.view_pager);
        // The child fragment manager is used because the pages live inside this fragment. The
        // adapter is set before setupWithViewPager, so the tabs are built from its pages straight
        // away.
        viewPager.setAdapter(new PostAndActivityOfMineFragmentPagerAdapter(getContext(), getChildFragmentManager(), topicCategoryId));
        ((TabLayout) findViewById(R.id.tabs)).setupWithViewPager(viewPager);
    }
}
