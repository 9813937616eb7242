package com.taltevo.rest.qrcode;

/**
 * Where the QR scanner was opened from.
 */
public enum QRCodeSource {
    INDEX
}
