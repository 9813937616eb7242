package com.taltevo.ble;

/**
 * Stand-in for the Bluetooth radio and the door locks it talks to (devices this host has not):
 * every lock the app asks about is in range, and it opens when asked.
 */
public class BluetoothLock {

    public static boolean inRange(String btName) {
        return btName != null;
    }

    public static boolean open(String btName) {
        return btName != null;
    }
}
