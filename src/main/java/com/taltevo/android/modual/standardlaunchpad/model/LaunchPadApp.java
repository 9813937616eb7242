package com.taltevo.android.modual.standardlaunchpad.model;

import com.taltevo.rest.launchpadbase.AppDTO;
import com.taltevo.rest.messaging.ModuleBadge;

import java.util.List;

/**
 * A launchpad app and the unread count on its icon.
 */
public class LaunchPadApp {
    private final AppDTO mApp;
    private int mBadge;

    public LaunchPadApp(AppDTO app) {
        mApp = app;
    }

    public AppDTO getApp() {
        return mApp;
    }

    public int getBadge() {
        return mBadge;
    }

    /**
     * Gives each app the count of the badge with its app id; an app with none gets 0.
     */
    public static void wrap(List<LaunchPadApp> apps, List<ModuleBadge> badges) {
        for (LaunchPadApp app : apps) {
            app.mBadge = 0;
            if (badges == null) {
                continue;
            }
            for (ModuleBadge badge : badges) {
                if (badge.getAppId() != null && badge.getAppId().equals(app.mApp.getAppId()) && badge.getCount() != null) {
                    app.mBadge = badge.getCount();
                }
            }
        }
    }
}
