/*
 * Supplies bluetooth lock devices to a screen: the constructor obtains the user's key-item
 * LiveData from BluetoothDataRepository, and getBleDevices turns each emitted key-item Resource
 * into a device list by handing it back to the repository. That key-item LiveData is the only
 * state held here.
 */
package com.taltevo.android.vendor.module.accesscontrol.customization.ui.bluetooth;

import android.app.Application;
import android.content.Context;

import androidx.arch.core.util.Function;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.taltevo.android.vendor.module.accesscontrol.Resource;
import com.taltevo.android.vendor.module.accesscontrol.customization.model.KeyItem;
import com.taltevo.android.vendor.module.accesscontrol.customization.model.LockDevice;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class BluetoothViewModel extends AndroidViewModel {

    /**
     * The empty MutableLiveData is replaced in the constructor, so observers must read this field
     * after construction.
     */
    public LiveData<Resource<ArrayList<KeyItem>>> mKeyItemsModels = new MutableLiveData<>();


    public BluetoothViewModel(Application application) {
        super(application);
        Intrinsics.checkParameterIsNotNull(application, "application");
        mKeyItemsModels = listAesUserKeyByUser(application);
    }

    private final MutableLiveData<Resource<ArrayList<KeyItem>>> listAesUserKeyByUser(Context context) {
        return BluetoothDataRepository.INSTANCE.listAesUserKeyByUser(context);
    }

    public final LiveData<Resource<ArrayList<LockDevice>>> getBleDevices() {
        // Each call builds a new LiveData; on every key-item emission it swaps to the repository's
        // new device source and drops the previous one, and the repository is not called until the
        // result is observed.
        LiveData map = Transformations.switchMap(mKeyItemsModels, BleDevicesFunction.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(map, "Transformations.switchMa\u2026Devices(models)\n        }");
        return map;
    }

    public static final class BleDevicesFunction implements Function {
        public static final BleDevicesFunction INSTANCE = new BleDevicesFunction();

        @Override
        public Object apply(Object o) {
            return apply((Resource) o);
        }

        public final MutableLiveData<Resource<ArrayList<LockDevice>>> apply(Resource<? extends ArrayList<KeyItem>> models) {
            Intrinsics.checkExpressionValueIsNotNull(models, "models");
            return BluetoothDataRepository.INSTANCE.getBleDevices(models);
        }
    }
}
