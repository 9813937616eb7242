/*
 * Supplies four tabbed TaskListFragment pages, one per organization task status, with matching
 * localized titles. The constructor stores community id, manage type and entrance privilege before
 * it builds the pages, because newInstance reads those fields. The four fragments are created
 * once, kept for the adapter's lifetime, and getItem returns them by position instead of creating
 * new ones.
 */
package com.taltevo.android.vendor.modual.taskmanage.adapter;

import android.content.Context;
import android.util.SparseArray;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.taltevo.android.R;
import com.taltevo.android.vendor.modual.taskmanage.fragment.TaskListFragment;
import com.taltevo.rest.organization.OrganizationTaskStatus;
import com.taltevo.rest.ui.privilege.EntrancePrivilege;

public class TaskManageFragmentPagerAdapter extends FragmentPagerAdapter {
    /**
     * Page positions 0 to 3. They key both SparseArrays, so a page's fragment and its title always
     * share the same position.
     */
    public static final int FRAGMENT_TASK_PENDING = 0;
    public static final int FRAGMENT_TASK_PROCESSING = 1;
    public static final int FRAGMENT_TASK_COMPLETE = 2;
    public static final int FRAGMENT_TASK_CLOSED = 3;

    public SparseArray<Fragment> fragments = new SparseArray<>();
    public SparseArray<String> items = new SparseArray<>();
    public long mCommunityId;
    public int mManageType;
    public EntrancePrivilege mEntrancePrivilege;

    public TaskManageFragmentPagerAdapter(Context context, FragmentManager fm, int manageType, long communityId, EntrancePrivilege entrancePrivilege) {
        super(fm);
        mCommunityId = communityId;
        mManageType = manageType;
        mEntrancePrivilege = entrancePrivilege;
        fragments.append(FRAGMENT_TASK_PENDING, newInstance(OrganizationTaskStatus.UNPROCESSED.getCode()));
        fragments.append(FRAGMENT_TASK_PROCESSING, newInstance(OrganizationTaskStatus.PROCESSING.getCode()));
        fragments.append(FRAGMENT_TASK_COMPLETE, newInstance(OrganizationTaskStatus.PROCESSED.getCode()));
        // The closed tab is backed by OrganizationTaskStatus.OTHER.
        fragments.append(FRAGMENT_TASK_CLOSED, newInstance(OrganizationTaskStatus.OTHER.getCode()));
        items.append(FRAGMENT_TASK_PENDING, context.getString(R.string.task_manage_status_pending));
        items.append(FRAGMENT_TASK_PROCESSING, context.getString(R.string.task_manage_status_processing));
        items.append(FRAGMENT_TASK_COMPLETE, context.getString(R.string.task_manage_status_complete));
        items.append(FRAGMENT_TASK_CLOSED, context.getString(R.string.task_manage_status_closed));
    }

    @Override
    public int getCount() {
        // The count comes from the fragment array alone, so every title must be stored under the
        // same four keys.
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return items.get(position);
    }

    public TaskListFragment newInstance(byte status) {
        // A null entrance privilege is passed on as an empty string.
        return TaskListFragment.newInstance(status, mCommunityId, mManageType, (mEntrancePrivilege == null ? "" : mEntrancePrivilege.getCode()));
    }
}
