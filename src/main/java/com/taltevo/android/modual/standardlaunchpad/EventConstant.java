package com.taltevo.android.modual.standardlaunchpad;

/**
 * Ids of the launchpad's tracked events.
 */
public class EventConstant {
    public static final String ID_APP_CLICK = "e0009";
}
