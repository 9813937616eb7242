/*
 * Singleton of four admin-side calls. Each wraps one request in RestResource.call and returns its
 * LiveData, which starts at LOADING and then moves to SUCCESS, ERROR or QUIT when the request
 * ends. No state is kept between calls; each call sends a new request and returns a new LiveData.
 */
package com.taltevo.android.vendor.module.accesscontrol.adminside;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.taltevo.android.vendor.module.accesscontrol.Resource;
import com.taltevo.android.vendor.module.accesscontrol.RestResource;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.aclink.GetActiveIntroUrlRequest;
import com.taltevo.rest.aclink.GetDynamicPwdRequest;
import com.taltevo.rest.aclink.ThirdPartActivingCommand;
import com.taltevo.rest.aclink.ThirdPartActivingRequest;
import com.taltevo.rest.aclink.ThirdPartCustomConfigCommand;
import com.taltevo.rest.module.ListUserRelatedProjectByModuleCommand;
import com.taltevo.rest.module.ListUserRelatedProjectByModuleRequest;

/**
 * The admin side's calls; each LiveData carries its request's Resource.
 */
public class AdminDataRepository {
    /**
     * Shared instance. The class has no fields of its own, so sharing it shares no state.
     */
    public static final AdminDataRepository INSTANCE = new AdminDataRepository();

    public MutableLiveData<Resource<RestResponseBase>> getMoredianActiveIntroUrl(Context context) {
        // This request takes only a context, with no command.
        return RestResource.call(new GetActiveIntroUrlRequest(context));
    }

    public MutableLiveData<Resource<RestResponseBase>> getDynamicPwd(Context context, ThirdPartCustomConfigCommand cmd) {
        return RestResource.call(new GetDynamicPwdRequest(context, cmd));
    }

    public MutableLiveData<Resource<RestResponseBase>> thirdPartActiving(Context context, ThirdPartActivingCommand cmd) {
        return RestResource.call(new ThirdPartActivingRequest(context, cmd));
    }

    public MutableLiveData<Resource<RestResponseBase>> selectProject(Context context, ListUserRelatedProjectByModuleCommand cmd) {
        // Sends the list request built from cmd; the caller reads the projects from the SUCCESS
        // response's data.
        return RestResource.call(new ListUserRelatedProjectByModuleRequest(context, cmd));
    }
}
