package com.taltevo.android.app;

import com.taltevo.android.client.ClientController;
import com.taltevo.android.core.app.BaseConfig;

/**
 * The app's shared services.
 */
public class TaltevoApp {
    private static final ClientController sClientController = new ClientController();

    /**
     * The config the application filled at its start.
     */
    public static BaseConfig getBaseConfig() {
        return BaseConfig.getInstance();
    }

    public static ClientController getClientController() {
        return sClientController;
    }
}
