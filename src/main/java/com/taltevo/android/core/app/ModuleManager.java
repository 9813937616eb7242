package com.taltevo.android.core.app;

import com.taltevo.android.vendor.main.HomeModule;
import com.taltevo.android.vendor.module.accesscontrol.AccessControlApp;

import java.util.ArrayList;
import java.util.List;

/**
 * The modules the app is built with, in the order they are started. It needs no Context: the
 * application asks for them when it is constructed.
 */
public class ModuleManager {

    public static List<IModuleApplication> getModuleApplications() {
        List<IModuleApplication> modules = new ArrayList<>();
        modules.add(new ModuleApplication());
        modules.add(new AccessControlApp());
        modules.add(new HomeModule());
        return modules;
    }
}
