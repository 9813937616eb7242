/*
 * The door-opening page. It builds an app door-open statistics command from the shared choice
 * fields and hands it to its view model, whose total count feeds the base class label. Its two
 * charts take no direction argument. The records screen receives the command as Gson JSON in the
 * "data" extra and the title in "name".
 */
package com.taltevo.android.vendor.module.accesscontrol.statistics.view.opendoor;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProviders;

import com.taltevo.android.vendor.module.accesscontrol.statistics.view.BaseStatisticsFragment;
import com.taltevo.android.vendor.module.accesscontrol.statistics.view.OpenDoorRecordActivity;
import com.taltevo.android.vendor.module.accesscontrol.statistics.viewmodel.OpenDoorStatisticsViewModel;
import com.taltevo.android.vendor.module.accesscontrol.statistics.viewmodel.OpenDoorStatisticsViewModelFactory;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.aclink.AppDoorOpenStaticCommand;

/**
 * The door-opening page: counts by opening method and by time, and the door-open records.
 */
public class OpenDoorFragment extends BaseStatisticsFragment {
    public OpenDoorStatisticsViewModel mViewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The factory runs only if this fragment has no view model yet, so a command from the
        // default fields seeds only the first one. After recreation the stored view model comes
        // back unchanged.
        mViewModel = ViewModelProviders.of(this, new OpenDoorStatisticsViewModelFactory(command()))
                .get(OpenDoorStatisticsViewModel.class);
    }

    private AppDoorOpenStaticCommand command() {
        // Rebuilt on every call from the current fields, so each reload and the records screen see
        // the latest choice.
        AppDoorOpenStaticCommand cmd = new AppDoorOpenStaticCommand();
        cmd.setOwnerId(ownerId);
        cmd.setOwnerType(ownerType);
        cmd.setDoorId(doorId);
        cmd.setTimeAxisType(timeAxisType);
        cmd.setTimeStamp(timeStamp);
        return cmd;
    }

    @Override
    protected int getIndex() {
        // Index 0: only this page applies events tagged 0.
        return 0;
    }

    @Override
    protected void reload() {
        mViewModel.setCmd(command());
    }

    @Override
    protected Fragment createTopChart() {
        return new OpenDoorMethodFragment();
    }

    @Override
    protected Fragment createBottomChart() {
        return new OpenTimeTypeFragment();
    }

    @Override
    protected LiveData<Long> getTotal() {
        return mViewModel.getOpenDoorTotalCount();
    }

    @Override
    protected void openRecords(String name) {
        startActivity(new Intent(requireContext(), OpenDoorRecordActivity.class)
                .putExtra("data", GsonHelper.toJson(command()))
                .putExtra("name", name));
    }
}
