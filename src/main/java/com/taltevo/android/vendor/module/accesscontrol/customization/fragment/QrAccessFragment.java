package com.taltevo.android.vendor.module.accesscontrol.customization.fragment;

import com.taltevo.android.vendor.module.accesscontrol.customization.ui.qr.QRFragment;

/**
 * The QR tab under the Lingling config: the same QR keys as QRFragment.
 */
public class QrAccessFragment extends QRFragment {

    public static QrAccessFragment newInstance(int displayType, int highlight) {
        return withArguments(new QrAccessFragment(), displayType, highlight);
    }
}
