package com.taltevo.android.modual.standardlaunchpad.events;

/**
 * Turns pull-to-refresh of the launchpad with this layout id on or off.
 */
public class ConfigLaunchPadRefreshEvent {
    public Long layoutId;
    public boolean refreshEnable;
}
