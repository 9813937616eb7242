/*
 * Write-only request for a navigator's apps, naming the widget, its settings as text, the layout,
 * and the AppContext that supplies the organization.
 */
package com.taltevo.rest.launchpadbase;

public class ListAllLaunchPadAppsCommand {
    private String widget;
    private String instanceConfig;
    private Long layoutId;
    private AppContext context;

    public void setWidget(String widget) {
        this.widget = widget;
    }

    public void setInstanceConfig(String instanceConfig) {
        this.instanceConfig = instanceConfig;
    }

    public void setLayoutId(Long layoutId) {
        this.layoutId = layoutId;
    }

    public void setContext(AppContext context) {
        this.context = context;
    }
}
