/*
 * Shows tasks for one community as four swipeable status tabs. actionActivity packs the community
 * id into the arguments and opens the fragment through FragmentLaunch. onViewCreated reads that id
 * back before it builds the pager, because the pager adapter hands the id to every page it
 * creates. The tab strip is bound to the ViewPager after the adapter has been attached.
 */
package com.taltevo.android.vendor.modual.taskmanage.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.vendor.main.adapter.ServicePagerHelper;
import com.taltevo.android.vendor.modual.taskmanage.adapter.TaskManageFragmentPagerAdapter;
import com.taltevo.rest.ui.privilege.EntrancePrivilege;

/**
 * <p>我的任务，包含四种状态：待处理、处理中、已处理、已关闭</p>
 *  {@link com.taltevo.rest.organization.OrganizationTaskStatus}
 */
public class MyTaskFragment extends BaseFragment {
    public static final String KEY_COMMUNITY_ID = "community_id";

    public ViewPager mViewPager;
    public ServicePagerHelper mTabs;
    public TaskManageFragmentPagerAdapter mPagerAdapter;
    public long communityId = 0L;

    public static void actionActivity(Context context, Long communityId) {
        Bundle args = new Bundle();
        // A null community id is stored as 0, the same default parseArgument uses when the key is
        // absent.
        args.putLong(KEY_COMMUNITY_ID, (communityId == null ? 0L : communityId));
        FragmentLaunch.launch(context, MyTaskFragment.class.getName(), args);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        parseArgument();
        initViews(view);
    }

    private void parseArgument() {
        // The fragment must be created with an arguments Bundle; a missing key falls back to 0.
        communityId = getArguments().getLong(KEY_COMMUNITY_ID, 0L);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_task_manage, container, false);
        return view;
    }

    private void initViews(View view) {
        setTitle(R.string.task_manage_mytask);
        mTabs = (ServicePagerHelper) view.findViewById(R.id.tabs);
        mViewPager = (ViewPager) view.findViewById(R.id.view_pager);

        // Manage type 2 and the TASK_ALL_LIST privilege are fixed for this screen and are passed
        // to all four pages.
        mPagerAdapter = new TaskManageFragmentPagerAdapter(getActivity(), getChildFragmentManager(), 2, communityId, EntrancePrivilege.TASK_ALL_LIST);
        // The limit equals the page count of four, so every tab's fragment stays alive while the
        // user switches tabs.
        mViewPager.setOffscreenPageLimit(mPagerAdapter.getCount());
        mViewPager.setAdapter(mPagerAdapter);

        mTabs.setShouldExpand(true);
        mTabs.setViewPager(mViewPager);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
    }
}
