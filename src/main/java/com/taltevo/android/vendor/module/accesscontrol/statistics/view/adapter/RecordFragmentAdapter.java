package com.taltevo.android.vendor.module.accesscontrol.statistics.view.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.taltevo.android.vendor.module.accesscontrol.statistics.view.EnterFragment;
import com.taltevo.android.vendor.module.accesscontrol.statistics.view.LeaveFragment;
import com.taltevo.android.vendor.module.accesscontrol.statistics.view.opendoor.OpenDoorFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 通行记录Adapter
 */
public final class RecordFragmentAdapter extends FragmentStateAdapter {
    public List<Fragment> fragments = new ArrayList<>(3);


    /**
     * The list's order sets the page positions: 0 open-door records, 1 entries, 2 exits.
     */
    public RecordFragmentAdapter(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        fragments.add(new OpenDoorFragment());
        fragments.add(new EnterFragment());
        fragments.add(new LeaveFragment());
    }

    @Override
    public Fragment createFragment(int position) {
        // A page may be created again after its fragment was removed, so each call makes a new one.
        fragments.set(position, position == 0 ? new OpenDoorFragment() : position == 1 ? new EnterFragment() : new LeaveFragment());
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        // Always 3, because the list is only filled in the constructor.
        return fragments.size();
    }

}
