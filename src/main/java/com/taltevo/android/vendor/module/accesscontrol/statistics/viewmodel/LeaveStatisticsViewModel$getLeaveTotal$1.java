package com.taltevo.android.vendor.module.accesscontrol.statistics.viewmodel;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.taltevo.android.vendor.module.accesscontrol.statistics.DataRepository;
import com.taltevo.rest.RestResponseBase;

/**
 * Stateless and shared through INSTANCE. switchMap calls apply once per new response, replacing
 * the earlier total.
 */
public final class LeaveStatisticsViewModel$getLeaveTotal$1 implements Function<RestResponseBase, LiveData<Long>> {

    public static final LeaveStatisticsViewModel$getLeaveTotal$1 INSTANCE = new LeaveStatisticsViewModel$getLeaveTotal$1();

    @Override
    public final MutableLiveData<Long> apply(RestResponseBase restResponseBase) {
        DataRepository dataRepository = DataRepository.INSTANCE;
        return dataRepository.getLeaveTotal(restResponseBase);
    }
}
