package com.taltevo.android.vendor.module.accesscontrol.customization.ui.bluetooth;

import androidx.arch.core.util.Function;
import androidx.lifecycle.MutableLiveData;

import com.taltevo.android.vendor.module.accesscontrol.Resource;
import com.taltevo.android.vendor.module.accesscontrol.customization.model.KeyItem;
import com.taltevo.android.vendor.module.accesscontrol.customization.model.LockDevice;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class BluetoothViewModel$getBleDevices$1 implements Function {
    /**
     * Stateless, so one shared instance serves every getBleDevices call.
     */
    public static final BluetoothViewModel$getBleDevices$1 INSTANCE = new BluetoothViewModel$getBleDevices$1();

    @Override
    public Object apply(Object o) {
        // Bridge for the untyped Function interface. A value that is not a Resource throws
        // ClassCastException.
        return apply((Resource) o);
    }

    public final MutableLiveData<Resource<ArrayList<LockDevice>>> apply(Resource<? extends ArrayList<KeyItem>> models) {
        BluetoothDataRepository bluetoothDataRepository = BluetoothDataRepository.INSTANCE;
        // Throws if the key-list LiveData ever emits null.
        Intrinsics.checkExpressionValueIsNotNull(models, "models");
        return bluetoothDataRepository.getBleDevices(models);
    }
}
