package com.taltevo.android.support.qrcode.common;

import com.taltevo.rest.qrcode.QRCodeSource;

/**
 * Where the QR scanner was last opened from.
 */
public class QRCodeConst {
    public static QRCodeSource mQrCodeSource;
}
