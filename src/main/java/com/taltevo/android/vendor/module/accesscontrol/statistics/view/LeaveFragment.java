/*
 * The leaving page. It follows the entering page's pattern, but both charts and the records screen
 * get the outbound direction code, so only passages out are counted and listed.
 */
package com.taltevo.android.vendor.module.accesscontrol.statistics.view;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProviders;

import com.taltevo.android.vendor.module.accesscontrol.statistics.view.common.EnterRecordActivity;
import com.taltevo.android.vendor.module.accesscontrol.statistics.viewmodel.LeaveStatisticsViewModel;
import com.taltevo.android.vendor.module.accesscontrol.statistics.viewmodel.LeaveStatisticsViewModelFactory;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.aclink.AclinkEnterStatus;
import com.taltevo.rest.aclink.FaceRecStaticCommand;

/**
 * The leaving page: face-recognition passages out, counted by authorisation type and by time, and their records.
 */
public class LeaveFragment extends BaseStatisticsFragment {
    public LeaveStatisticsViewModel mViewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The factory runs only if this fragment has no view model yet. So the command built from
        // default fields (null owner and door, per-day axis, current time) seeds only the first
        // one. A recreated fragment gets its stored view model back unchanged.
        mViewModel = ViewModelProviders.of(this, new LeaveStatisticsViewModelFactory(command()))
                .get(LeaveStatisticsViewModel.class);
    }

    private FaceRecStaticCommand command() {
        // A new command per call, so reload() and openRecords() each read the choice fields at
        // that moment.
        FaceRecStaticCommand cmd = new FaceRecStaticCommand();
        cmd.setOwnerId(ownerId);
        cmd.setOwnerType(ownerType);
        cmd.setDoorId(doorId);
        cmd.setTimeAxisType(timeAxisType);
        cmd.setTimeStamp(timeStamp);
        return cmd;
    }

    @Override
    protected int getIndex() {
        return 2;
    }

    @Override
    protected void reload() {
        mViewModel.setCmd(command());
    }

    @Override
    protected Fragment createTopChart() {
        return new AuthTypeFragment().newInstance(AclinkEnterStatus.OUT.getCode());
    }

    @Override
    protected Fragment createBottomChart() {
        return new TimeTypeFragment().newInstance(AclinkEnterStatus.OUT.getCode());
    }

    @Override
    protected LiveData<Long> getTotal() {
        return mViewModel.getLeaveTotal();
    }

    @Override
    protected void openRecords(String name) {
        EnterRecordActivity.actionActivity(requireContext(), AclinkEnterStatus.OUT.getCode(), GsonHelper.toJson(command()), name);
    }
}
