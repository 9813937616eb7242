/*
 * Turns a REST response into live data of a Long array by handing it to the shared DataRepository
 * instance, so that switchMap can swap sources on each new response.
 */
package com.taltevo.android.vendor.module.accesscontrol.statistics.viewmodel;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.taltevo.android.vendor.module.accesscontrol.statistics.DataRepository;
import com.taltevo.rest.RestResponseBase;

public final class OpenDoorAuthTotalCountFunction implements Function<RestResponseBase, LiveData<Long[]>> {

    @Override
    public MutableLiveData<Long[]> apply(RestResponseBase resp) {

        return DataRepository.INSTANCE.getAuthTotal(resp);
    }
}
