/*
 * Read-only view of one navigator app: its display name, icon and router, plus the module and app
 * it belongs to, each as an id and a name. Lists of these arrive in ListAllLaunchPadAppsResponse.
 */
package com.taltevo.rest.launchpadbase;

/**
 * One app of a launchpad navigator.
 */
public class AppDTO {
    private String name;
    private String iconUrl;
    private String router;
    private Long moduleId;
    private String moduleName;
    private Long appId;
    private String appName;

    public String getName() {
        return name;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getRouter() {
        return router;
    }

    public Long getModuleId() {
        return moduleId;
    }

    public String getModuleName() {
        return moduleName;
    }

    public Long getAppId() {
        return appId;
    }

    public String getAppName() {
        return appName;
    }
}
