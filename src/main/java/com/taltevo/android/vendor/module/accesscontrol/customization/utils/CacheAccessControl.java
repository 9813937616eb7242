/*
 * Passes straight through to AclinkConfigCache, so user-side code reads capabilities from the same
 * store as the admin side.
 */
package com.taltevo.android.vendor.module.accesscontrol.customization.utils;

import android.content.Context;

import com.taltevo.android.vendor.module.accesscontrol.adminside.common.AclinkConfigCache;
import com.taltevo.android.vendor.module.accesscontrol.customization.model.AccessCapability;

/**
 * The user side's access-control cache: the capabilities AclinkConfigCache keeps.
 */
public class CacheAccessControl {

    public static AccessCapability loadAccessCapapility(Context context) {
        return AclinkConfigCache.loadAccessCapapility(context);
    }
}
