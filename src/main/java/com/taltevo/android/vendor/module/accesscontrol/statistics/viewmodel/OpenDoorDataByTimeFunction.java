/*
 * Turns a REST response into live data of a SparseArray, keyed by int, that holds lists of
 * per-time door statistics. It does this by passing the response to the shared DataRepository
 * instance. Used with Transformations.switchMap, each emitted response replaces the previous
 * source.
 */
package com.taltevo.android.vendor.module.accesscontrol.statistics.viewmodel;

import android.util.SparseArray;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.taltevo.android.vendor.module.accesscontrol.statistics.DataRepository;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.aclink.DoorStatisticByTimeDTO;

import java.util.List;

public final class OpenDoorDataByTimeFunction implements Function<RestResponseBase, LiveData<SparseArray<List<DoorStatisticByTimeDTO>>>> {

    @Override
    public MutableLiveData<SparseArray<List<DoorStatisticByTimeDTO>>> apply(RestResponseBase resp) {

        return DataRepository.INSTANCE.getOpenDoorDataByTime(resp);
    }
}
