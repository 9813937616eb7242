package com.taltevo.android.entity;

import com.taltevo.android.modual.workbench.WorkbenchHelper;

/**
 * The entity (company) the app works in by default: the current workbench company.
 */
public class EntityHelper {

    public static long getEntityContextId() {
        return WorkbenchHelper.getOrgId();
    }
}
