/*
 * Shows task management for one community as tabbed pages. The launch helpers store the community
 * id (null becomes 0) and a privilege code in the arguments. Once the view exists they are parsed
 * into communityId and mEntrancePrivilege, which feed the pager adapter whose pages the tab strip
 * is bound to. The privilege also selects the options menu: TASK_ALL_LIST adds a "my task" entry
 * and TASK_GUARANTEE_LIST adds a grab entry. Those entries open MyTaskFragment or
 * TaskListForGrabFragment for the same community.
 */
package com.taltevo.android.vendor.modual.taskmanage.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.main.adapter.ServicePagerHelper;
import com.taltevo.android.vendor.modual.taskmanage.adapter.TaskManageFragmentPagerAdapter;
import com.taltevo.rest.ui.privilege.EntrancePrivilege;

/**
 * 任务管理界面
 */
public class TaskManageFragment extends BaseFragment {

    /**
     * Equals the literal "community_id" that both launchers write, so changing one of them without
     * the other breaks the lookup in parseArgument.
     */
    public static final String KEY_COMMUNITY_ID = "community_id";
    public static final String KEY_ENTRANCE_PRIVILEGE = "entrance_privilege";

    public ViewPager mViewPager;
    public ServicePagerHelper mTabs;
    public TaskManageFragmentPagerAdapter mPagerAdapter;
    /**
     * 0 means no community, both when a launcher received null and when the argument is missing.
     */
    public long communityId = 0;

    public EntrancePrivilege mEntrancePrivilege;

    /**
     * A null community id is stored as 0; for example null becomes 0 and 42L becomes 42.
     */
    public static void actionActivity(Context context, String entrance_privilege, Long communityId) {
        Bundle args = new Bundle();
        long id = communityId == null ? 0 : communityId;
        args.putLong("community_id", id);
        args.putString(KEY_ENTRANCE_PRIVILEGE, entrance_privilege);
        FragmentLaunch.launch(context, TaskManageFragment.class.getName(), args);
    }

    /**
     * Same as the overload above, but it also stores a display name in the arguments.
     */
    public static void actionActivity(Context context, String displayName, String entrance_privilege, Long communityId) {
        Bundle args = new Bundle();
        args.putString("displayName", displayName);
        long id = communityId == null ? 0 : communityId;
        args.putLong("community_id", id);
        args.putString(KEY_ENTRANCE_PRIVILEGE, entrance_privilege);
        FragmentLaunch.launch(context, TaskManageFragment.class.getName(), args);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_task_manage, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        parseArgument();
        initViews(view);
    }

    private void parseArgument() {
        // The empty default means a missing key leaves mEntrancePrivilege null, so
        // onCreateOptionsMenu adds no items.
        String privilegeCode = getArguments().getString(KEY_ENTRANCE_PRIVILEGE, "");
        if (!Utils.isNullString(privilegeCode)) {
            mEntrancePrivilege = EntrancePrivilege.fromCode(privilegeCode);
        }
        communityId = getArguments().getLong(KEY_COMMUNITY_ID, 0);
    }

    private void initViews(View fragmentView) {
        if (Utils.isNullString(mActionBarTitle)) {
            setTitle(R.string.task_manage);
        } else {
            setTitle(mActionBarTitle);
        }
        mTabs = (ServicePagerHelper) fragmentView.findViewById(R.id.tabs);
        mViewPager = (ViewPager) fragmentView.findViewById(R.id.view_pager);
        // The adapter takes communityId and mEntrancePrivilege as they are at this moment, so
        // parseArgument must run before this.
        mPagerAdapter = new TaskManageFragmentPagerAdapter(getActivity(), getChildFragmentManager(), 1, communityId, mEntrancePrivilege);
        // Setting the offscreen limit to the page count keeps every page alive once created, so
        // switching tabs does not rebuild them.
        mViewPager.setOffscreenPageLimit(mPagerAdapter.getCount());
        mViewPager.setAdapter(mPagerAdapter);
        mTabs.setShouldExpand(true);
        mTabs.setViewPager(mViewPager);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // With no privilege no menu is inflated; privileges other than the two cases below also
        // add nothing.
        if (mEntrancePrivilege == null) {
            return;
        }
        switch (mEntrancePrivilege) {
            case TASK_ALL_LIST: {
                inflater.inflate(R.menu.menu_task_manage_mytask, menu);
                break;
            }
            case TASK_GUARANTEE_LIST: {
                inflater.inflate(R.menu.menu_task_manage_grab, menu);
                break;
            }
            default: {
                break;
            }
        }
    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        // Both entries pass along the same communityId, which is 0 when none was given.
        if (item.getItemId() == R.id.menu_mytask) {
            MyTaskFragment.actionActivity(getActivity(), communityId);
            return true;
        } else if (item.getItemId() == R.id.menu_grab_task) {

            // When there is no privilege an empty string is passed instead of null.
            String entrance = "";
            if (mEntrancePrivilege != null) {
                entrance = mEntrancePrivilege.getCode();
            }
            TaskListForGrabFragment.actionActivity(getActivity(), communityId, entrance);
            return true;
        }
        return super.onOptionsItemMildSelected(item);
    }
}
