/*
 * Drives the leave statistics screen in the same way as the entry side, but reads the leave
 * figures. The command is held in mCmdLiveData, and a switchMap on it fetches the face-recognition
 * statistics response. Three further switchMaps turn that response into leave counts per auth
 * type, door data grouped by time, and a leave total. Calling setCmd refreshes all of them, and
 * the two getters read the current command with fallbacks.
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

public final class LeaveStatisticsViewModel extends AndroidViewModel {

    public MutableLiveData<FaceRecStaticCommand> mCmdLiveData = new MutableLiveData<>();
    /**
     * The constructor swaps this placeholder for the command-driven chain. Getters switchMap on
     * the field's value at call time, so replacing it later would not move existing observers.
     */
    public LiveData<RestResponseBase> restResponseBase = new MutableLiveData<>();

    public LeaveStatisticsViewModel(Application application, FaceRecStaticCommand cmd) {
        super(application);
        mCmdLiveData.setValue(cmd);
        // The command is set first, so the first observer to become active triggers a fetch
        // without needing a separate setCmd call.
        restResponseBase = getFaceRecStatistics();
    }

    // Reloads the statistics each time a new command is set
    private LiveData<RestResponseBase> getFaceRecStatistics() {
        return Transformations.switchMap(mCmdLiveData, new Function<FaceRecStaticCommand, LiveData<RestResponseBase>>() {

            @Override
            public MutableLiveData<RestResponseBase> apply(FaceRecStaticCommand cmd) {
                // A new command makes switchMap detach from the previous request's LiveData, so
                // only the latest command's response reaches restResponseBase.
                return DataRepository.INSTANCE.getFaceRecStatistics(getApplication(), cmd);
            }
        });
    }

    public final LiveData<Long[]> getLeaveAuthTypeCount() {
        // Each call returns a new derived LiveData, so a caller should keep and observe one
        // instance instead of calling this repeatedly.
        return Transformations.switchMap(restResponseBase, LeaveAuthTypeCountFunction.INSTANCE);
    }

    public final LiveData<SparseArray<List<DoorStatisticByTimeDTO>>> getLeaveDataByTime() {
        return Transformations.switchMap(restResponseBase, LeaveDataByTimeFunction.INSTANCE);
    }

    public final LiveData<Long> getLeaveTotal() {
        return Transformations.switchMap(restResponseBase, LeaveTotalFunction.INSTANCE);
    }

    public final byte getTimeAxisType() {
        if (mCmdLiveData.getValue() != null) {
            return mCmdLiveData.getValue().getTimeAxisType();
        }
        // Returns the per-day code when no command is present.
        return TimeAxisType.PER_DAY.getCode();
    }

    public final long getTimeStamp() {
        if (mCmdLiveData.getValue() != null) {
            if (mCmdLiveData.getValue().getTimeStamp() != null) {
                return mCmdLiveData.getValue().getTimeStamp();
            }
        }
        // If the command or its timestamp is null, the current time in milliseconds is used.
        return System.currentTimeMillis();
    }

    public final void setCmd(FaceRecStaticCommand cmd) {
        // Must be called on the main thread, as LiveData.setValue requires; a new command
        // refetches the response and updates all three derived streams.
        mCmdLiveData.setValue(cmd);
    }

    public static final class LeaveAuthTypeCountFunction implements Function<RestResponseBase, LiveData<Long[]>> {

        /**
         * There are no fields, so one static instance is shared. Each apply returns a new
         * repository LiveData computed from the response passed in.
         */
        public static final LeaveAuthTypeCountFunction INSTANCE = new LeaveAuthTypeCountFunction();

        @Override
        public final MutableLiveData<Long[]> apply(RestResponseBase restResponseBase) {
            return DataRepository.INSTANCE.getLeaveAuthTypeCount(restResponseBase);
        }
    }

    public static final class LeaveDataByTimeFunction implements Function<RestResponseBase, LiveData<SparseArray<List<DoorStatisticByTimeDTO>>>> {

        public static final LeaveDataByTimeFunction INSTANCE = new LeaveDataByTimeFunction();

        @Override
        public final MutableLiveData<SparseArray<List<DoorStatisticByTimeDTO>>> apply(RestResponseBase restResponseBase) {
            return DataRepository.INSTANCE.getLeaveDataByTime(restResponseBase);
        }
    }

    public static final class LeaveTotalFunction implements Function<RestResponseBase, LiveData<Long>> {

        public static final LeaveTotalFunction INSTANCE = new LeaveTotalFunction();

        @Override
        public final MutableLiveData<Long> apply(RestResponseBase restResponseBase) {
            return DataRepository.INSTANCE.getLeaveTotal(restResponseBase);
        }
    }
}
