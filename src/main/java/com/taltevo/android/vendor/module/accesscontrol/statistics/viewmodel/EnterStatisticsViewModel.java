/*
 * Drives the entry statistics screen from one face-recognition statistics command. The command
 * sits in mCmdLiveData, and a switchMap turns each new command into a repository request. The
 * response then feeds three more switchMaps, which derive per-auth-type counts, door data bucketed
 * by time, and a total. Calling setCmd reloads everything, because the derived streams follow the
 * response. getTimeAxisType and getTimeStamp read the current command and fall back to defaults
 * when it is missing.
 */
package com.taltevo.android.vendor.module.accesscontrol.statistics.viewmodel;

import android.app.Application;
import android.util.SparseArray;

import androidx.arch.core.util.Function;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.taltevo.android.vendor.module.accesscontrol.statistics.DataRepository;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.aclink.DoorStatisticByTimeDTO;
import com.taltevo.rest.aclink.FaceRecStaticCommand;
import com.taltevo.rest.aclink.TimeAxisType;

import java.util.List;

public final class EnterStatisticsViewModel extends AndroidViewModel {

    /**
     * The constructor replaces this placeholder with the switchMap chain. Each getter below binds
     * to whatever instance the field holds when it is called, so reassigning it later would leave
     * earlier observers on the old chain.
     */
    public LiveData<RestResponseBase> restResponseBase = new MutableLiveData<>();
    public MutableLiveData<FaceRecStaticCommand> mCmdLiveData = new MutableLiveData<>();

    public EnterStatisticsViewModel(Application application, FaceRecStaticCommand cmd) {
        super(application);
        mCmdLiveData.setValue(cmd);
        // The command is set before the chain is built, so the first active observer of
        // restResponseBase starts a request for it at once.
        restResponseBase = getFaceRecStatistics();
    }

    // Reloads the statistics each time a new command is set
    private LiveData<RestResponseBase> getFaceRecStatistics() {
        return Transformations.switchMap(mCmdLiveData, new Function<FaceRecStaticCommand, LiveData<RestResponseBase>>() {

            @Override
            public MutableLiveData<RestResponseBase> apply(FaceRecStaticCommand cmd) {
                // When a newer command arrives, switchMap drops the previous request's LiveData,
                // so a late response to an outdated command is not passed on.
                return DataRepository.INSTANCE.getFaceRecStatistics(getApplication(), cmd);
            }
        });
    }

    public final LiveData<Long[]> getEnterAuthTypeCount() {
        // Each call builds a new derived LiveData, so a caller should observe the returned object
        // once and not call this again on every update.
        return Transformations.switchMap(restResponseBase, EnterAuthTypeCountFunction.INSTANCE);
    }

    public final LiveData<SparseArray<List<DoorStatisticByTimeDTO>>> getEnterDataByTime() {
        return Transformations.switchMap(restResponseBase, EnterDataByTimeFunction.INSTANCE);
    }

    public final LiveData<Long> getEnterTotal() {
        return Transformations.switchMap(restResponseBase, EnterTotalFunction.INSTANCE);
    }

    public final byte getTimeAxisType() {
        if (mCmdLiveData.getValue() != null) {
            return mCmdLiveData.getValue().getTimeAxisType();
        }
        // With no command set, the per-day axis code is returned instead of reading from a null
        // command.
        return TimeAxisType.PER_DAY.getCode();
    }

    public final long getTimeStamp() {
        if (mCmdLiveData.getValue() != null) {
            if (mCmdLiveData.getValue().getTimeStamp() != null) {
                return mCmdLiveData.getValue().getTimeStamp();
            }
        }
        // If there is no command or it has no timestamp, the current time in milliseconds is used;
        // a non-null Long is unboxed to the primitive result.
        return System.currentTimeMillis();
    }

    public final void setCmd(FaceRecStaticCommand cmd) {
        // LiveData.setValue must run on the main thread; the new command flows through both
        // switchMap levels to any active observers.
        mCmdLiveData.setValue(cmd);
    }

    public static final class EnterAuthTypeCountFunction implements Function<RestResponseBase, LiveData<Long[]>> {

        /**
         * The function holds no state, so one shared instance serves every view model. Each apply
         * asks the repository for a new LiveData derived from the given response.
         */
        public static final EnterAuthTypeCountFunction INSTANCE = new EnterAuthTypeCountFunction();

        @Override
        public final MutableLiveData<Long[]> apply(RestResponseBase restResponseBase) {
            return DataRepository.INSTANCE.getEnterAuthTypeCount(restResponseBase);
        }
    }

    public static final class EnterDataByTimeFunction implements Function<RestResponseBase, LiveData<SparseArray<List<DoorStatisticByTimeDTO>>>> {

        public static final EnterDataByTimeFunction INSTANCE = new EnterDataByTimeFunction();

        @Override
        public final MutableLiveData<SparseArray<List<DoorStatisticByTimeDTO>>> apply(RestResponseBase restResponseBase) {
            return DataRepository.INSTANCE.getEnterDataByTime(restResponseBase);
        }
    }

    public static final class EnterTotalFunction implements Function<RestResponseBase, LiveData<Long>> {

        public static final EnterTotalFunction INSTANCE = new EnterTotalFunction();

        @Override
        public final MutableLiveData<Long> apply(RestResponseBase restResponseBase) {
            return DataRepository.INSTANCE.getEnterTotal(restResponseBase);
        }
    }
}
