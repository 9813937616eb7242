package com.taltevo.android.vendor.main;

import android.app.Application;

import com.taltevo.android.core.app.BaseConfig;
import com.taltevo.android.core.app.IModuleApplication;
import com.taltevo.android.modual.thirdparty.ThirdPartyOpenAppActivity;
import com.taltevo.android.router.ExtraTypes;
import com.taltevo.android.router.Router;
import com.taltevo.android.support.gather.ZlGatherUtils;
import com.taltevo.android.vendor.main.fragment.InfoFlowFragment;

/**
 * The home screens' module: when the app starts it maps the routes of these screens (as the app's
 * generated route table, left out of this build, maps them) and starts the data-gathering SDK.
 */
public class HomeModule implements IModuleApplication {

    @Override
    public void onCreate(Application application, BaseConfig baseConfig) {
        ExtraTypes post = new ExtraTypes();
        post.setLongExtra("appId,forumEntryId,moduleId".split(","));
        post.setBooleanExtra("key_index".split(","));
        Router.map("post/index", InfoFlowFragment.class, null, post);
        // appUrl is an untyped key, so it is handed on as a string
        Router.map("third-party/openApp", ThirdPartyOpenAppActivity.class, null, new ExtraTypes());
        ZlGatherUtils.init();
    }

    @Override
    public void onTerminate() {
    }

    @Override
    public void onLowMemory() {
    }
}
