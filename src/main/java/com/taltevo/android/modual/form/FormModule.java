package com.taltevo.android.modual.form;

import android.app.Application;

import com.taltevo.android.core.app.BaseConfig;
import com.taltevo.android.core.app.IModuleApplication;
import com.taltevo.android.router.ExtraTypes;
import com.taltevo.android.router.Router;

/**
 * The form module: maps its route when the app starts.
 */
public class FormModule implements IModuleApplication {

    @Override
    public void onCreate(Application application, BaseConfig baseConfig) {
        ExtraTypes extraTypes = new ExtraTypes();
        extraTypes.setLongExtra(new String[]{"formId"});
        Router.map("form/second/submit", FormSubmitActivity.class, null, extraTypes);
    }

    @Override
    public void onTerminate() {
    }

    @Override
    public void onLowMemory() {
    }
}
