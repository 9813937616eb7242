package com.taltevo.android.vendor.module.accesscontrol;

import androidx.lifecycle.MutableLiveData;

import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.rest.RestResponseBase;

/**
 * Sends a request and hands its course to a LiveData as Resources: LOADING, then SUCCESS with the
 * response, ERROR when the server answered with an error, QUIT when no answer came.
 */
public class RestResource {

    public static MutableLiveData<Resource<RestResponseBase>> call(RestRequestBase request) {
        MutableLiveData<Resource<RestResponseBase>> liveData = new MutableLiveData<>();
        liveData.setValue(new Resource<>(Status.LOADING, null));
        request.setRestCallback(new RestCallback() {
            @Override
            public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
                liveData.setValue(new Resource<>(Status.SUCCESS, response));
                return true;
            }

            @Override
            public boolean onRestError(RestRequestBase request, int errCode, String errDesc) {
                liveData.setValue(new Resource<>(errCode == -1 ? Status.QUIT : Status.ERROR, null));
                return true;
            }

            @Override
            public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
            }
        });
        RestRequestManager.addRequest(request.call(), request.getContext());
        return liveData;
    }
}
