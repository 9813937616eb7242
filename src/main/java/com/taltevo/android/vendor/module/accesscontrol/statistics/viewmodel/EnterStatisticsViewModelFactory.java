/*
 * Creates EnterStatisticsViewModel seeded with a fixed statistics command, so a ViewModelProvider
 * can build a model whose constructor needs an argument.
 */
package com.taltevo.android.vendor.module.accesscontrol.statistics.viewmodel;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.taltevo.android.core.app.ModuleApplication;
import com.taltevo.rest.aclink.FaceRecStaticCommand;

public final class EnterStatisticsViewModelFactory implements ViewModelProvider.Factory {

    public final FaceRecStaticCommand cmd;

    public EnterStatisticsViewModelFactory(FaceRecStaticCommand cmd) {
        this.cmd = cmd;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // modelClass is not consulted, and the Application comes from ModuleApplication rather
        // than from the provider.
        Application application = ModuleApplication.getApplication();
        return (T) new EnterStatisticsViewModel(application, cmd);
    }
}
