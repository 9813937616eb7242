/*
 * Serves paged door-open records to the UI by forwarding the query filters to the shared
 * DataRepository singleton, with no state of its own.
 */
package com.taltevo.android.vendor.module.accesscontrol.statistics.viewmodel;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.taltevo.android.vendor.module.accesscontrol.statistics.DataRepository;
import com.taltevo.rest.RestResponseBase;

public final class OpenDoorRecordViewModel extends AndroidViewModel {

    public OpenDoorRecordViewModel(Application application) {
        super(application);
    }

    public final MutableLiveData<RestResponseBase> getDoorOpenRecord(Context context, long communityId, byte ownerType, Long doorId, Long userId, Byte authType, long startTime, long endTime, String accessGroupIds, Long anchor) {
        // All ten arguments go through in the same order. Nullable doorId, userId, authType and
        // anchor are forwarded as given, so the repository decides what null means for each of
        // them.
        return DataRepository.INSTANCE.getDoorOpenRecord(context, communityId, ownerType, doorId, userId, authType, startTime, endTime, accessGroupIds, anchor);
    }
}
