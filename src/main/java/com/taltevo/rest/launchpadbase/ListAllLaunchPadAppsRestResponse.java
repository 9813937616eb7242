/*
 * Reply whose single payload is a ListAllLaunchPadAppsResponse, read through getResponse.
 */
package com.taltevo.rest.launchpadbase;

import com.taltevo.rest.RestResponseBase;

public class ListAllLaunchPadAppsRestResponse extends RestResponseBase {
    private ListAllLaunchPadAppsResponse response;

    public ListAllLaunchPadAppsResponse getResponse() {
        return response;
    }
}
