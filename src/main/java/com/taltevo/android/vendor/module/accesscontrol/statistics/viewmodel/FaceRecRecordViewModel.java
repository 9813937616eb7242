/*
 * Serves paged face-recognition records to the UI by forwarding the query filters to the shared
 * DataRepository singleton, without holding state.
 */
package com.taltevo.android.vendor.module.accesscontrol.statistics.viewmodel;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.taltevo.android.vendor.module.accesscontrol.statistics.DataRepository;
import com.taltevo.rest.RestResponseBase;

public final class FaceRecRecordViewModel extends AndroidViewModel {

    public FaceRecRecordViewModel(Application application) {
        super(application);
    }

    public final MutableLiveData<RestResponseBase> getFaceRecRecord(Context context, long communityId, byte ownerType, Long userId, Byte authType, long startTime, long endTime, byte timeAxisType, String accessGroupIds, Long anchor) {
        // All ten arguments are passed in the same order. The boxed userId, authType and anchor go
        // through as given, including null, so any defaults for them are left to the repository.
        return DataRepository.INSTANCE.getFaceRecRecord(context, communityId, ownerType, userId, authType, startTime, endTime, timeAxisType, accessGroupIds, anchor);
    }
}
