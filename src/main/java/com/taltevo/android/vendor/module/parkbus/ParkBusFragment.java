/*
 * Reuses the QR key screen for the park bus. It swaps in the bus QR key request and stores the
 * keys and intro link in AclinkConfigCache's park-bus entries, separate from other QR key caches.
 */
package com.taltevo.android.vendor.module.parkbus;

import com.taltevo.android.vendor.module.accesscontrol.adminside.common.AclinkConfigCache;
import com.taltevo.android.vendor.module.accesscontrol.customization.model.QrKey;
import com.taltevo.android.vendor.module.accesscontrol.customization.model.QrkeyCache;
import com.taltevo.android.vendor.module.accesscontrol.customization.ui.qr.QRFragment;
import com.taltevo.android.vendor.module.parkbus.request.ListBusAccessQRKeyRequest;
import com.taltevo.android.volley.vendor.RestRequestBase;

import java.util.ArrayList;

/**
 * The park bus's QR keys, shown as the QR tab shows door keys, cached on their own.
 */
public class ParkBusFragment extends QRFragment {

    @Override
    protected RestRequestBase newRequest() {
        return new ListBusAccessQRKeyRequest(getContext());
    }

    @Override
    protected QrkeyCache loadCache() {
        // Reads the same park-bus entry that cache() writes.
        return AclinkConfigCache.loadParkbusQrkey(getContext());
    }

    @Override
    protected void cache(ArrayList<QrKey> keys, String introUrl) {
        AclinkConfigCache.cacheParkbusQrkey(getContext(), keys, introUrl);
    }
}
