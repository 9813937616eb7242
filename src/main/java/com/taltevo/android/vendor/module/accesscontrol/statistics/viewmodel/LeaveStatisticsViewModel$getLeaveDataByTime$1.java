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
 * Stateless and shared through INSTANCE. Turns each response into the repository's per-time leave
 * data as a SparseArray. A newer response replaces the earlier result in switchMap.
 */
public final class LeaveStatisticsViewModel$getLeaveDataByTime$1 implements Function<RestResponseBase, LiveData<SparseArray<List<DoorStatisticByTimeDTO>>>> {

    public static final LeaveStatisticsViewModel$getLeaveDataByTime$1 INSTANCE = new LeaveStatisticsViewModel$getLeaveDataByTime$1();

    @Override
    public final MutableLiveData<SparseArray<List<DoorStatisticByTimeDTO>>> apply(RestResponseBase restResponseBase) {
        DataRepository dataRepository = DataRepository.INSTANCE;
        return dataRepository.getLeaveDataByTime(restResponseBase);
    }
}
