package com.taltevo.android.vendor.module.accesscontrol.customization.tikong.controller;

import android.app.Activity;

/**
 * Calls the elevator by Bluetooth automatically while the home is in front (auto "huti").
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
