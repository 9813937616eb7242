package com.taltevo.android.vendor.module.accesscontrol.statistics.viewmodel;

import android.util.SparseArray;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.taltevo.android.vendor.module.accesscontrol.statistics.DataRepository;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.aclink.DoorStatisticByTimeDTO;

import java.util.List;

/**
 * Stateless and shared through INSTANCE. Turns each response into the repository's per-time entry
 * data as a SparseArray. switchMap stops forwarding the earlier result once a newer response
 * arrives.
 */
public final class EnterStatisticsViewModel$getEnterDataByTime$1 implements Function<RestResponseBase, LiveData<SparseArray<List<DoorStatisticByTimeDTO>>>> {

    public static final EnterStatisticsViewModel$getEnterDataByTime$1 INSTANCE = new EnterStatisticsViewModel$getEnterDataByTime$1();

    @Override
    public final MutableLiveData<SparseArray<List<DoorStatisticByTimeDTO>>> apply(RestResponseBase restResponseBase) {
        DataRepository dataRepository = DataRepository.INSTANCE;
        return dataRepository.getEnterDataByTime(restResponseBase);
    }
}
