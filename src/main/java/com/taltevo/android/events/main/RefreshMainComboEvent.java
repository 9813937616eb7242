package com.taltevo.android.events.main;

/**
 * Asks the main screens to rebuild, e.g. after the user left the last workbench company.
 */
public class RefreshMainComboEvent {
}
