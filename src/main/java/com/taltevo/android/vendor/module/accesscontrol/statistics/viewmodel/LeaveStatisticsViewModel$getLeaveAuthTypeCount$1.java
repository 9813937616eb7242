package com.taltevo.android.vendor.module.accesscontrol.statistics.viewmodel;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.taltevo.android.vendor.module.accesscontrol.statistics.DataRepository;
import com.taltevo.rest.RestResponseBase;

/**
 * Stateless, so one shared INSTANCE serves every ViewModel. Maps each new response to the
 * repository's LiveData of auth-type counts.
 */
public final class LeaveStatisticsViewModel$getLeaveAuthTypeCount$1 implements Function<RestResponseBase, LiveData<Long[]>> {

    public static final LeaveStatisticsViewModel$getLeaveAuthTypeCount$1 INSTANCE = new LeaveStatisticsViewModel$getLeaveAuthTypeCount$1();

    @Override
    public final MutableLiveData<Long[]> apply(RestResponseBase restResponseBase) {
        DataRepository dataRepository = DataRepository.INSTANCE;
        return dataRepository.getLeaveAuthTypeCount(restResponseBase);
    }
}
