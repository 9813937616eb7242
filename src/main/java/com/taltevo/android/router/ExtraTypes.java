package com.taltevo.android.router;

import android.os.Bundle;

import java.util.Arrays;
import java.util.Map;

/**
 * The query keys of one route that are put into its bundle as int, long, boolean or byte. Any
 * other key is put as a String. The transfer map, when set, renames a query key in the bundle.
 */
public class ExtraTypes {
    private Map<String, String> transfer;
    private String[] intExtra = {};
    private String[] longExtra = {};
    private String[] booleanExtra = {};
    private String[] byteExtra = {};

    public void setTransfer(Map<String, String> transfer) {
        this.transfer = transfer;
    }

    public void setIntExtra(String[] intExtra) {
        this.intExtra = intExtra;
    }

    public void setLongExtra(String[] longExtra) {
        this.longExtra = longExtra;
    }

    public void setBooleanExtra(String[] booleanExtra) {
        this.booleanExtra = booleanExtra;
    }

    public void setByteExtra(String[] byteExtra) {
        this.byteExtra = byteExtra;
    }

    void put(Bundle bundle, String key, String value) {
        String name = transfer != null && transfer.containsKey(key) ? transfer.get(key) : key;
        try {
            if (Arrays.asList(intExtra).contains(key)) {
                bundle.putInt(name, Integer.parseInt(value));
            } else if (Arrays.asList(longExtra).contains(key)) {
                bundle.putLong(name, Long.parseLong(value));
            } else if (Arrays.asList(booleanExtra).contains(key)) {
                bundle.putBoolean(name, Boolean.parseBoolean(value));
            } else if (Arrays.asList(byteExtra).contains(key)) {
                bundle.putByte(name, Byte.parseByte(value));
            } else {
                bundle.putString(name, value);
            }
        } catch (NumberFormatException e) {
            // A value that is not a number leaves the typed key out of the bundle.
        }
    }
}
