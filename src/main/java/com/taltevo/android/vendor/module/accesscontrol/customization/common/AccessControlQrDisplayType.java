package com.taltevo.android.vendor.module.accesscontrol.customization.common;

/**
 * Which vendor's QR keys the QR tab shows.
 */
public class AccessControlQrDisplayType {
    public static final int QR_DISPLAY_ZUOLIN = 0;
    public static final int QR_DISPLAY_LINGLING = 1;
}
