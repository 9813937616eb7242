package com.taltevo.android.vendor.module.accesscontrol.customization.fragment;

import com.taltevo.android.vendor.module.accesscontrol.customization.ui.bluetooth.BluetoothFragment;

/**
 * The Bluetooth tab under the Wanglong config: the same locks in range as BluetoothFragment.
 */
public class WanglongBtFragment extends BluetoothFragment {
}
