package com.taltevo.android.scan.logon;

/**
 * A PC session was logged on by a scanned code.
 */
public class LogonSucByScanEvent {
}
