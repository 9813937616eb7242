package com.taltevo.android.vendor.module.accesscontrol.customization.tikong.controller;

import android.app.Activity;

/**
 * Stand-in for calling the elevator by Bluetooth (auto "huti") while the home is in front: the
 * elevator's radio is a device this host has not, so it only keeps whether auto calling is on.
 */
public class WanglongController {
    private static final WanglongController INSTANCE = new WanglongController();
    private boolean autoHuti;

    public static WanglongController instance() {
        return INSTANCE;
    }

    public void setAutoHuti(boolean autoHuti) {
        this.autoHuti = autoHuti;
    }

    public void autoHuti(Activity activity) {
        autoHuti = true;
    }

    public void destroy() {
        autoHuti = false;
    }
}
