/*
 * Turns the server's AES user keys into KeyItem rows, then narrows those keys to the locks
 * BluetoothLock reports in range. listAesUserKeyByUser puts the REST call's LiveData behind a
 * MediatorLiveData and maps each emission. getBleDevices takes a finished key resource and returns
 * an already-filled LiveData of LockDevice rows with the same status.
 */
package com.taltevo.android.vendor.module.accesscontrol.customization.ui.bluetooth;

import android.content.Context;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.taltevo.android.vendor.module.accesscontrol.Resource;
import com.taltevo.android.vendor.module.accesscontrol.RestResource;
import com.taltevo.android.vendor.module.accesscontrol.Status;
import com.taltevo.android.vendor.module.accesscontrol.customization.model.KeyItem;
import com.taltevo.android.vendor.module.accesscontrol.customization.model.LockDevice;
import com.taltevo.ble.BluetoothLock;
import com.taltevo.rest.aclink.AesUserKeyDTO;
import com.taltevo.rest.aclink.ListAesUserKeyByUserCommand;
import com.taltevo.rest.aclink.ListAesUserKeyByUserRequest;
import com.taltevo.rest.aclink.ListAesUserKeyByUserRestResponse;

import java.util.ArrayList;

/**
 * The user's Bluetooth keys from the server, and the locks of those keys that are in range.
 */
public class BluetoothDataRepository {
    /**
     * Shared instance; the class keeps no other state.
     */
    public static final BluetoothDataRepository INSTANCE = new BluetoothDataRepository();

    public MutableLiveData<Resource<ArrayList<KeyItem>>> listAesUserKeyByUser(Context context) {
        MediatorLiveData<Resource<ArrayList<KeyItem>>> keys = new MediatorLiveData<>();
        keys.addSource(RestResource.call(new ListAesUserKeyByUserRequest(context, new ListAesUserKeyByUserCommand())), resource -> {
            ArrayList<KeyItem> items = new ArrayList<>();
            // Every status is passed on with a list, loading and error included. Only a success
            // with a non-null body fills it, so observers never get null data.
            if (resource.getStatus() == Status.SUCCESS && ((ListAesUserKeyByUserRestResponse) resource.getData()).getResponse() != null) {
                for (AesUserKeyDTO key : ((ListAesUserKeyByUserRestResponse) resource.getData()).getResponse()) {
                    // The key's hardware id is used as the lock's Bluetooth name, which
                    // getBleDevices checks for range.
                    items.add(new KeyItem(key.getDoorName(), key.getHardwareId(), key.getOwnerName()));
                }
            }
            keys.setValue(new Resource<>(resource.getStatus(), items));
        });
        return keys;
    }

    /**
     * Keeps the keys' status; the data are the locks in range, one per key.
     */
    public MutableLiveData<Resource<ArrayList<LockDevice>>> getBleDevices(Resource<? extends ArrayList<KeyItem>> keys) {
        ArrayList<LockDevice> devices = new ArrayList<>();
        // keys.getData() must be non-null; results from listAesUserKeyByUser always carry a list.
        for (KeyItem key : keys.getData()) {
            if (BluetoothLock.inRange(key.getBtName())) {
                devices.add(new LockDevice(key.getDoorName(), key.getBtName(), key.getOwnerName()));
            }
        }
        // The key status is passed through unchanged. A LOADING or ERROR key result therefore
        // gives an empty device list with that same status.
        return new MutableLiveData<>(new Resource<>(keys.getStatus(), devices));
    }
}
