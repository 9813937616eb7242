/*
 * Lets the UI check a user's aclink privilege by forwarding the request to the shared
 * DataRepository singleton, with no state kept here.
 */
package com.taltevo.android.vendor.module.accesscontrol.statistics.viewmodel;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.taltevo.android.vendor.module.accesscontrol.statistics.DataRepository;
import com.taltevo.rest.RestResponseBase;

public final class CheckAclinkPrivilegeViewModel extends AndroidViewModel {

    public CheckAclinkPrivilegeViewModel(Application application) {
        super(application);
    }

    /**
     * No caching: every call goes to the repository again and hands back its LiveData unchanged.
     */
    public final MutableLiveData<RestResponseBase> checkAclinkPrivilege(Context context, long userId) {
        return DataRepository.INSTANCE.checkAclinkPrivilege(context, userId);
    }
}
