/*
 * Holds the AppDTO list that a navigator group shows.
 */
package com.taltevo.rest.launchpadbase;

import java.util.List;

public class ListAllLaunchPadAppsResponse {
    private List<AppDTO> apps;

    public List<AppDTO> getApps() {
        return apps;
    }
}
