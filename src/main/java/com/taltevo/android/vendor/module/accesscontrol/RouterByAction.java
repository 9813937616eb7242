/*
 * Static actions, each taking a Context and the route's Bundle and opening one access-control or
 * park-bus screen. Fragment screens go through FragmentLaunch by class name with the bundle.
 * Activity screens receive the bundle as intent extras through start, which adds a new-task flag
 * when the context is not an Activity. The access-control action first writes the capability flags
 * to the config cache as JSON, so the cache holds this route's flags by the time the home screen
 * is started.
 */
package com.taltevo.android.vendor.module.accesscontrol;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.vendor.module.accesscontrol.adminside.AclinkListActivity1;
import com.taltevo.android.vendor.module.accesscontrol.adminside.common.AclinkConfigCache;
import com.taltevo.android.vendor.module.accesscontrol.customization.AccessControlHomeActivity;
import com.taltevo.android.vendor.module.accesscontrol.customization.ShotFaceActivity;
import com.taltevo.android.vendor.module.accesscontrol.customization.model.AccessCapability;
import com.taltevo.android.vendor.module.accesscontrol.customization.ui.face.FaceFragment;
import com.taltevo.android.vendor.module.accesscontrol.customization.ui.remote.RemoteFragment;
import com.taltevo.android.vendor.module.accesscontrol.monitor.AccessMonitorActivity;
import com.taltevo.android.vendor.module.parkbus.ParkBusFragment;
import com.taltevo.android.volley.vendor.tools.GsonHelper;

/**
 * The access-control routes' actions (RouterMapping): each opens its screen with the route's
 * bundle.
 */
public class RouterByAction {

    /**
     * The route's flags become the cached access capability the home builds its tabs from.
     */
    public static void actionAccessControl(Context context, Bundle bundle) {
        // Each flag is read with getInt, so a missing key becomes 0, which means off.
        AccessCapability capability = new AccessCapability();
        capability.setIsSupportSmart(bundle.getInt("isSupportSmart"));
        capability.setIsSupportQR(bundle.getInt("isSupportQR"));
        // The route key isSupportKeyShowing fills the isShowMyKey flag; the names differ.
        capability.setIsShowMyKey(bundle.getInt("isSupportKeyShowing"));
        capability.setIsHighlight(bundle.getInt("isHighlight"));
        capability.setIsSupportFace(bundle.getInt("isSupportFace"));
        capability.setIsSupportLongRange(bundle.getInt("isSupportLongRange"));
        // This write must come before the launch below, and the capability is stored as a JSON
        // string.
        AclinkConfigCache.cacheAccessCapapility(context, GsonHelper.toJson(capability));
        // The two zeros are passed as they stand. displayName is null if the bundle lacks it.
        AccessControlHomeActivity.actionActivity(context, bundle.getString("displayName"), 0, 0);
    }

    /**
     * The old home is not in this source: the same home.
     */
    public static void actionAccessControlOld(Context context, Bundle bundle) {
        // Behaves exactly like actionAccessControl, including the cache write.
        actionAccessControl(context, bundle);
    }

    public static void actionAParkbus(Context context, Bundle bundle) {
        // The whole route bundle goes to FragmentLaunch together with the fragment's class name.
        FragmentLaunch.launch(context, ParkBusFragment.class.getName(), bundle);
    }

    public static void actionRemoteOpenDoor(Context context, Bundle bundle) {
        FragmentLaunch.launch(context, RemoteFragment.class.getName(), bundle);
    }

    public static void actionFacephoto(Context context, Bundle bundle) {
        FragmentLaunch.launch(context, FaceFragment.class.getName(), bundle);
    }

    public static void actionShotFacePhoto(Context context, Bundle bundle) {
        // putExtras copies every entry of the route bundle into the intent's extras.
        start(context, new Intent(context, ShotFaceActivity.class).putExtras(bundle));
    }

    public static void actionAccessControlTest(Context context, Bundle bundle) {
        start(context, new Intent(context, AccessControlTestActivity.class).putExtras(bundle));
    }

    public static void actionAccessManage(Context context, Bundle bundle) {
        start(context, new Intent(context, AclinkListActivity1.class).putExtras(bundle));
    }

    public static void actionAccessMonitor(Context context, Bundle bundle) {
        start(context, new Intent(context, AccessMonitorActivity.class).putExtras(bundle));
    }

    /**
     * Starting an activity from a context that is not an Activity, such as the application
     * context, requires FLAG_ACTIVITY_NEW_TASK. From an Activity, the new screen joins that
     * activity's task.
     */
    private static void start(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
