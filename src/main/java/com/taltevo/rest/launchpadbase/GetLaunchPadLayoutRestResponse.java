/*
 * Reply in the launchpadbase package that reuses the launchpad package's LaunchPadLayoutDTO as its
 * single payload.
 */
package com.taltevo.rest.launchpadbase;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.launchpad.LaunchPadLayoutDTO;

public class GetLaunchPadLayoutRestResponse extends RestResponseBase {
    private LaunchPadLayoutDTO response;

    public LaunchPadLayoutDTO getResponse() {
        return response;
    }
}
