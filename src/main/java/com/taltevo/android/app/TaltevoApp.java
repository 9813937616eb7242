/*
 * Holds the app-wide service objects as static singletons and hands them out through static
 * getters. The base config comes from BaseConfig's own instance, not from a field here.
 */
package com.taltevo.android.app;

import com.taltevo.android.client.ClientController;
import com.taltevo.android.core.app.BaseConfig;
import com.taltevo.android.support.audio.PlayVoice;
import com.taltevo.android.utils.NetHelper;

/**
 * The app's shared services.
 */
public class TaltevoApp {
    /**
     * These three are built once, when the class is first loaded, and the same objects are shared
     * by every caller in the process.
     */
    private static final ClientController sClientController = new ClientController();
    private static final PlayVoice sPlayVoice = new PlayVoice();
    private static final NetHelper sNetHelper = new NetHelper();

    /**
     * The config the application filled at its start.
     */
    public static BaseConfig getBaseConfig() {
        return BaseConfig.getInstance();
    }

    public static ClientController getClientController() {
        return sClientController;
    }

    public static NetHelper getNetHelper() {
        return sNetHelper;
    }

    public static PlayVoice getPlayVoice() {
        return sPlayVoice;
    }
}
