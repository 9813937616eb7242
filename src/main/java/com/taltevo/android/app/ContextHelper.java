package com.taltevo.android.app;

import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.rest.launchpadbase.AppContext;

/**
 * The context of the launchpad shown now: its type, and its company for the requests it makes.
 */
public class ContextHelper {
    private static int sCurrentLaunchpadType;

    /**
     * The workbench company's context.
     */
    public static AppContext getAppContext(int launchpadType) {
        AppContext context = new AppContext();
        context.setOrganizationId(WorkbenchHelper.getOrgId());
        return context;
    }

    public static void setCurrentLaunchpadType(int launchpadType) {
        sCurrentLaunchpadType = launchpadType;
    }
}
