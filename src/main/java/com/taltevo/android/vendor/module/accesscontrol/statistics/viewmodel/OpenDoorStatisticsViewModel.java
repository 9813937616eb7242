/*
 * Keeps the statistics query command in live data and derives all chart data from it through
 * chained switchMaps. Each new command reruns the repository request. The resulting response live
 * data then feeds four derived streams, one per function class in this package. The getters read
 * restResponseBase when they are called, so they must run after the constructor has replaced it
 * with the switchMap result.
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
import com.taltevo.rest.aclink.AppDoorOpenStaticCommand;
import com.taltevo.rest.aclink.DoorStatisticByTimeDTO;
import com.taltevo.rest.aclink.TimeAxisType;

import java.util.List;

public final class OpenDoorStatisticsViewModel extends AndroidViewModel {

    /**
     * Source of the chain; setCmd changes it to trigger a new request.
     */
    public MutableLiveData<AppDoorOpenStaticCommand> mCmdLiveData;

    /**
     * This placeholder is overwritten in the constructor before any getter can read it.
     */
    public LiveData<RestResponseBase> restResponseBase = new MutableLiveData<>();

    public OpenDoorStatisticsViewModel(Application application, AppDoorOpenStaticCommand cmd) {
        super(application);
        mCmdLiveData = new MutableLiveData<>();
        mCmdLiveData.setValue(cmd);
        // Built after the command is stored, so the first request uses the constructor's command.
        restResponseBase = appDoorOpenStatic();
    }

    /**
     * 门禁开门次数
     */
    private LiveData<RestResponseBase> appDoorOpenStatic() {

        // Each command value swaps in the live data returned by the repository for that command,
        // and later responses come from the latest request only.
        return Transformations.switchMap(mCmdLiveData, new Function<AppDoorOpenStaticCommand, LiveData<RestResponseBase>>() {
            @Override
            public MutableLiveData<RestResponseBase> apply(AppDoorOpenStaticCommand cmd) {
                return DataRepository.INSTANCE.appDoorOpenStatic(getApplication(), cmd);
            }
        });
    }

    /**
     * 该用户开门总数
     */
    public LiveData<Long> getOpenDoorTotalCount() {

        // Each call builds a new switchMap wrapper, so observers of separate calls each run their
        // own mapping of the same responses.
        return Transformations.switchMap(restResponseBase, new OpenDoorTotalCountFunction());
    }

    /**
     * 开门方式统计
     */
    public LiveData<Long[]> getOpenDoorMethodCount() {

        return Transformations.switchMap(restResponseBase, new OpenDoorMethodCountFunction());
    }

    /**
     * 历史开门数据
     */
    public LiveData<SparseArray<List<DoorStatisticByTimeDTO>>> getOpenDoorDataByTime() {

        return Transformations.switchMap(restResponseBase, new OpenDoorDataByTimeFunction());
    }

    /**
     * 授权数和授权用户总数
     */
    public LiveData<Long[]> getOpenDoorAuthTotalCount() {

        return Transformations.switchMap(restResponseBase, new OpenDoorAuthTotalCountFunction());
    }

    /**
     * 时间片类型
     */
    public byte getTimeAxisType() {

        // With no command set, the time axis falls back to the per-day code.
        if (mCmdLiveData.getValue() != null) {
            return mCmdLiveData.getValue().getTimeAxisType();
        }

        return TimeAxisType.PER_DAY.getCode();
    }

    public long getTimeStamp() {

        // The timestamp is a boxed value, so it is checked for null before unboxing; the current
        // time is the fallback.
        if (mCmdLiveData.getValue() != null && mCmdLiveData.getValue().getTimeStamp() != null) {
            return mCmdLiveData.getValue().getTimeStamp();
        }

        return System.currentTimeMillis();
    }

    public void setCmd(AppDoorOpenStaticCommand cmd) {

        // LiveData.setValue must run on the main thread; the new value triggers a fresh repository
        // request through the switchMap.
        mCmdLiveData.setValue(cmd);
    }
}
