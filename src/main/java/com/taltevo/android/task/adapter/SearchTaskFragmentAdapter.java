package com.taltevo.android.task.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.taltevo.android.task.fragment.SearchTaskFragment;

import java.util.List;

/**
 * One page per search result tab. Pages get user-visible hints (LazyloadFragment loads on them), and
 * each new set of fragments gets new item ids, so a new search never shows the pages of the last.
 */
public class SearchTaskFragmentAdapter extends FragmentPagerAdapter {
    public List<SearchTaskFragment> mFragments;
    public long mFirstItemId;

    public SearchTaskFragmentAdapter(FragmentManager fm, List<SearchTaskFragment> fragments) {
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
        mFragments = fragments;
    }

    public void setFragments(List<SearchTaskFragment> fragments) {
        mFirstItemId += mFragments.size();
        mFragments = fragments;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public long getItemId(int position) {
        return mFirstItemId + position;
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}
