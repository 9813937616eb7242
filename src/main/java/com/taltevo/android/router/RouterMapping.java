/*
 * Registers route paths with Router inside map(), pairing each path with an ExtraTypes setup and
 * either a MethodInvoker or an Activity class. Each MethodInvoker forwards the incoming Context
 * and Bundle unchanged to one RouterByAction static method. Several paths share one handler and
 * one ExtraTypes instance, so aliases resolve to the same action with the same extra settings. The
 * ExtraTypes objects are built locally in each map() call and handed to Router, and nothing is
 * kept on the instance.
 */
package com.taltevo.android.router;

import android.content.Context;
import android.os.Bundle;

import com.taltevo.android.vendor.module.accesscontrol.RouterByAction;
import com.taltevo.android.vendor.module.accesscontrol.customization.MykeyActivity;
import com.taltevo.android.vendor.module.accesscontrol.userside.MyNewKeyActivity;

public class RouterMapping extends BaseRouterMapping {

    /**
     * Every registration below happens in one pass, in this order, as the override of
     * BaseRouterMapping's map.
     */
    @Override
    public void map() {
        //门禁主界面
        ExtraTypes extra = new ExtraTypes();
        extra.setTransfer(null);
        // The comma list splits into seven key names, from isSupportSmart to appId, which are
        // passed to setIntExtra. Both routes below use this same instance, so adding a key here
        // changes the "main" and "index" routes together.
        extra.setIntExtra("isSupportSmart,isSupportQR,isSupportKeyShowing,isHighlight,isSupportFace,isSupportLongRange,appId".split(","));
        // The class argument is null and an invoker is given, so this route runs code rather than
        // naming an Activity.
        Router.map("access-control/main", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                RouterByAction.actionAccessControl(context, bundle);
            }
        }, extra);
        // Alias of the route above, with the same action and the same extra object.
        Router.map("access-control/index", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                RouterByAction.actionAccessControl(context, bundle);
            }
        }, extra);

        //门禁旧主界面
        ExtraTypes extra8 = new ExtraTypes();
        extra8.setTransfer(null);
        // The same seven int keys as extra, but held in a separate instance, so the old routes can
        // change without touching the new ones.
        extra8.setIntExtra("isSupportSmart,isSupportQR,isSupportKeyShowing,isHighlight,isSupportFace,isSupportLongRange,appId".split(","));
        Router.map("access-control/main/old", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                RouterByAction.actionAccessControlOld(context, bundle);
            }
        }, extra8);
        Router.map("access-control/index/old", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                RouterByAction.actionAccessControlOld(context, bundle);
            }
        }, extra8);

        //班车
        ExtraTypes extra9 = new ExtraTypes();
        extra9.setTransfer(null);
        // Paths under two prefixes, access-control and community-bus, reach the same parkbus
        // action through the shared extra9, which sets no typed keys.
        Router.map("access-control/parkbus", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                RouterByAction.actionAParkbus(context, bundle);
            }
        }, extra9);
        Router.map("community-bus/index", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                RouterByAction.actionAParkbus(context, bundle);
            }
        }, extra9);

        //远程开门
        ExtraTypes extra2 = new ExtraTypes();
        extra2.setTransfer(null);
        // Only one path leads to the remote open door action.
        Router.map("access-control2/index", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                RouterByAction.actionRemoteOpenDoor(context, bundle);
            }
        }, extra2);

        //人脸识别首页
        ExtraTypes extra3 = new ExtraTypes();
        extra3.setTransfer(null);
        Router.map("face-recognition/index", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                RouterByAction.actionFacephoto(context, bundle);
            }
        }, extra3);

        //人脸识别拍照页面
        ExtraTypes extra6 = new ExtraTypes();
        extra6.setTransfer(null);
        // This path and face-recognition/index lead to different actions, each with its own
        // ExtraTypes.
        Router.map("face-recognition/home", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                RouterByAction.actionShotFacePhoto(context, bundle);
            }
        }, extra6);

        //测试页面
        ExtraTypes extra4 = new ExtraTypes();
        extra4.setTransfer(null);
        Router.map("access-control/test", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                RouterByAction.actionAccessControlTest(context, bundle);
            }
        }, extra4);

        //门禁管理
        ExtraTypes extra5 = new ExtraTypes();
        extra5.setTransfer(null);
        // appId, moduleId and organizationId go to setLongExtra, and ownerType, a one-element
        // array after split, goes to setByteExtra. Here appId is listed as a long, while the main
        // routes list it among the int keys.
        extra5.setLongExtra("appId,moduleId,organizationId".split(","));
        extra5.setByteExtra("ownerType".split(","));
        Router.map("access-manage/index", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                RouterByAction.actionAccessManage(context, bundle);
            }
        }, extra5);

        //门禁监控
        ExtraTypes extra7 = new ExtraTypes();
        extra7.setTransfer(null);
        // The same long and byte keys as extra5, repeated in a separate instance for the monitor
        // route.
        extra7.setLongExtra("appId,moduleId,organizationId".split(","));
        extra7.setByteExtra("ownerType".split(","));
        Router.map("access-control3/index", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                RouterByAction.actionAccessMonitor(context, bundle);
            }
        }, extra7);

        //我的钥匙
        ExtraTypes extraKeys = new ExtraTypes();
        extraKeys.setTransfer(null);
        // These two paths pass an Activity class with a null invoker, the reverse of the routes
        // above, and share extraKeys, which sets no typed keys.
        Router.map("access-control/mykeys", MykeyActivity.class, null, extraKeys);
        Router.map("access-control1/index", MykeyActivity.class, null, extraKeys);

        //新版我的钥匙
        ExtraTypes extraNew = new ExtraTypes();
        extraNew.setTransfer(null);
        // Only appId is passed to setLongExtra for the new keys screen; the older keys routes set
        // no typed keys.
        extraNew.setLongExtra("appId".split(","));
        Router.map("access-control/keys", MyNewKeyActivity.class, null, extraNew);
    }
}
