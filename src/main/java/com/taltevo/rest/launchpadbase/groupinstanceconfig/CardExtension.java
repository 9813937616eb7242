package com.taltevo.rest.launchpadbase.groupinstanceconfig;

/**
 * The settings of a card group: the route its card opens.
 */
public class CardExtension {
    private String router;

    public String getRouter() {
        return router;
    }
}
