/*
 * Lets ViewModelProvider build the statistics view model from a command fixed at construction and
 * the module's application object.
 */
package com.taltevo.android.vendor.module.accesscontrol.statistics.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.taltevo.android.core.app.ModuleApplication;
import com.taltevo.rest.aclink.AppDoorOpenStaticCommand;

public final class OpenDoorStatisticsViewModelFactory implements ViewModelProvider.Factory {

    public final AppDoorOpenStaticCommand cmd;

    public OpenDoorStatisticsViewModelFactory(AppDoorOpenStaticCommand cmd) {
        this.cmd = cmd;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {

        // modelClass is not inspected, so the cast matches only when OpenDoorStatisticsViewModel
        // is requested.
        return (T) new OpenDoorStatisticsViewModel(ModuleApplication.getApplication(), cmd);
    }
}
