/*
 * Exposes door access group listing to the UI by handing each request straight to the shared
 * DataRepository singleton; the view model keeps no state of its own.
 */
package com.taltevo.android.vendor.module.accesscontrol.statistics.viewmodel;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.taltevo.android.vendor.module.accesscontrol.statistics.DataRepository;
import com.taltevo.rest.RestResponseBase;

public final class AccessControlViewModel extends AndroidViewModel {

    public AccessControlViewModel(Application application) {
        super(application);
    }

    /**
     * The repository's LiveData is returned as is, so the caller observes whatever instance the
     * repository builds for these arguments.
     */
    public final MutableLiveData<RestResponseBase> listDoorAccessGroup(Context context, long communityId, byte ownerType) {
        return DataRepository.INSTANCE.listDoorAccessGroup(context, communityId, ownerType);
    }
}
