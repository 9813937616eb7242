package com.taltevo.android.client;

/**
 * Stand-in for the app's message client, a live connection to a message server that is not
 * rebuilt here. It only keeps whether it is connected.
 */
public class ClientController {
    private boolean connected = true;

    public boolean isConnected() {
        return connected;
    }

    /**
     * Drops the connection; `offline` tells the server the user signed out.
     */
    public void disconnect(boolean offline) {
        connected = false;
    }
}
